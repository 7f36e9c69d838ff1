/*
 * Shows the books attached to one tag as a paged, scrolling list with a back button. The tag name
 * and id come from navigation arguments. The view model's paged flow for that id is cached in the
 * view model's scope and fed into the adapter while the view is started. A tapped book is passed
 * to the view model, whose navigation events are observed here and turned into navigate calls.
 * Screen analytics are logged on start and stop. Both the header back button and system back pop
 * to dashFragment.
 */
package gm.passion.app.ui.old_screens.tags

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.databinding.FrTagsBooksListBinding
import gm.passion.app.models.Book
import gm.passion.app.ui.old_screens.tags.adapter.TagBooksPageAdapter
import gm.passion.app.util.MarginItemDecoration
import kotlinx.coroutines.launch
import gm.passion.app.util.extensions.defaultAnimations
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.trimNavArgsBundle

@AndroidEntryPoint
class TagBooksListFragment() : Hilt_TagBooksListFragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView; each `_binding!!` access assumes
     * it runs inside that window.
     */
    private var _binding: FrTagsBooksListBinding? = null

    private val viewModel: TagBooksViewModel by viewModels()
    private val args: TagBooksListFragmentArgs by navArgs()

    private val controller by lazy { findNavController() }
    /**
     * Built lazily on first use, after the fragment is attached, because requireContext needs a
     * context. A tapped book goes to the view model instead of navigating directly here.
     */
    private val adapter by lazy {
        TagBooksPageAdapter(requireContext()) { book: Book ->
            viewModel.openBook(book)
        }
    }

    /**
     * Caching in the view model's scope keeps loaded pages across view recreation and across each
     * repeatOnLifecycle restart, so re-collecting does not reload from page one. Being lazy, one
     * flow exists per fragment instance and keeps the tag id from the first access.
     */
    private val booksFlow by lazy {
        viewModel.getBooksByTagId(args.tagId).cachedIn(viewModel.viewModelScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FrTagsBooksListBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not keep a destroyed view alive while
        // it sits on the back stack.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Paired with the closed event in onStop, so each visible period is bracketed by one shown
        // and one closed log.
        viewModel.screensAnalytics.logScreenDisplayed(
            (Bundle().apply {
                putString("tag", args.tag)
                putString("tagId", args.tagId)
            }).trimNavArgsBundle(),
            screen = "sc_tag_books_library"
        )
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(
            bundleOf(),
            screen = "sc_tag_books_library"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding!!.tvHeader.text = args.tag

        // This block reruns each time the fragment reaches STARTED and is cancelled below it, so
        // the same cached paged flow is collected again after every stop/start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                showProgressBar(false, false)
                // The collection suspends here until the lifecycle drops below STARTED and cancels
                // it.
                booksFlow.collect {
                    adapter.submitData(it)
                }
            }
        }

        // Converting to LiveData ties observation to the view lifecycle. Only the success payload
        // is used, destructured into a navigation action id and an optional argument bundle.
        viewModel.navigationState.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData(onSuccess = { (actionId, bundle) ->
                // Only navigate while this screen's host destination is current
                if (controller.currentDestination?.id == R.id.dashFragment) {
                    controller.navigate(actionId as Int, bundle as Bundle?, NavOptions.Builder().defaultAnimations())
                }
            }))

        _binding!!.rvList.addItemDecoration(
            MarginItemDecoration(
                resources.getDimensionPixelSize(R.dimen.sp12),
                resources.getDimensionPixelSize(R.dimen.sp12),
                resources.getDimensionPixelSize(R.dimen.sp12),
                resources.getDimensionPixelSize(R.dimen.sp5),
            )
        )

        // The adapter is attached only after the decoration, so the margins apply from the first
        // layout.
        _binding!!.rvList.adapter = adapter
        _binding!!.rvList.layoutManager = LinearLayoutManager(requireContext())

        _binding!!.btBack.setOnClickListener {
            // With inclusive false, every destination above dashFragment is popped and
            // dashFragment stays on top.
            controller.popBackStack(R.id.dashFragment, false)
        }
    }

    override fun handleSystemBars() {
        makeContentFullscreen()
        context?.let {
            setStatusBarColor(ContextCompat.getColor(it, R.color.grey_999879))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with the fragment as lifecycle owner. The callback therefore intercepts
        // system back only while the fragment is at least STARTED, and it is removed when the
        // fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                controller.popBackStack(R.id.dashFragment, false)
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            callback
        )
    }
}
