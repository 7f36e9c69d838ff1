/*
 * Shows a paged list of books for the single tag passed in the navigation arguments, with a back
 * button and a header that shows the tag name. The view model supplies a paging flow for the tag
 * id. That flow is cached in the view model's scope and collected into the adapter only while the
 * view is at least STARTED. Item clicks go to the view model's openBook, and navigation requests
 * from its navigationState are carried out on the NavController. onStart and onStop log the
 * displayed and closed events as a pair under the same screen key.
 */
package gm.passion.app.ui.old_screens.tags

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.cachedIn

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.databinding.FrTagsBooksListBinding
import gm.passion.app.models.Book
import gm.passion.app.models.TagFull
import gm.passion.app.ui.old_screens.section_books.adapter.SectionBooksPageAdapter2

import java.io.Serializable

import kotlinx.coroutines.launch
import gm.passion.app.util.extensions.defaultAnimations
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.trimNavArgsBundle

@AndroidEntryPoint
class TagBooksListFragment3 : Hilt_TagBooksListFragment3() {

    /**
     * Lazy, so the NavController is looked up on first use, after the fragment is attached to its
     * navigation host.
     */
    private val controller: NavController by lazy {
        findNavController()
    }

    private val viewModel by viewModels<TagBooksViewModel3>()

    private lateinit var binding: FrTagsBooksListBinding

    private val args by navArgs<TagBooksListFragment3Args>()

    /**
     * Each click goes to openBook with the "tags" origin and the source argument, and the clicked
     * item must be a Book for the cast to succeed.
     */
    private val adapter by lazy {
        SectionBooksPageAdapter2 { viewModel.openBook(it as Book, "tags", args.source) }
    }

    /**
     * Built once per fragment instance. cachedIn lets later collections reuse the pages already
     * loaded instead of starting again from the first page.
     */
    private val booksFlow by lazy {
        viewModel.getBooksByTagId.invoke(args.tag.id).cachedIn(viewModel.viewModelScope)
    }

    override fun handleSystemBars() {
        // No-op
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FrTagsBooksListBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Screen parameters are the navigation arguments in bundle form
        val bundle = Bundle()
        // How TagFull is written decides the branch: Parcelable is checked first, then
        // Serializable, and a type that is neither throws instead of logging without the tag.
        if (Parcelable::class.java.isAssignableFrom(TagFull::class.java)) {
            bundle.putParcelable("tag", args.tag as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TagFull::class.java)) {
            bundle.putSerializable("tag", args.tag as Serializable)
        } else {
            throw UnsupportedOperationException(TagFull::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys "tag" and "source" match the names that TagBooksListFragment3Args.fromBundle
        // reads.
        bundle.putInt("source", args.source)
        val params = bundle.trimNavArgsBundle()
        viewModel.screensAnalytics.logScreenDisplayed(params, "sc_tag_books_search")
    }

    override fun onStop() {
        super.onStop()
        // The closed event carries an empty bundle but uses the same screen key as the displayed
        // event.
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_tag_books_search")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvList.adapter = adapter
        binding.btBack.setOnClickListener {
            controller.popBackStack()
        }

        binding.tvHeader.text = args.tag.name
        viewModel.navigationState.asLiveData().observe(
            viewLifecycleOwner,
            handleResourceData {
                val (actionId, arg) = it
                // Navigation happens only while the current destination has this id, so a late or
                // repeated emission is ignored once the graph has moved to another screen.
                if (controller.currentDestination?.id == R.id.tagBooksListFragment) {
                    val options = NavOptions.Builder().defaultAnimations()
                    controller.navigate(actionId, arg, options)
                }
            }
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarts on return, collecting the same
            // cached paged flow for args.tag.id.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs again each time the view comes back to STARTED, right before collection
                // resumes.
                showProgressBar(false, false)
                booksFlow.collect { adapter.submitData(it) }
            }
        }
    }
}
