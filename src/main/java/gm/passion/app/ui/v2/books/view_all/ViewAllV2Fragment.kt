/*
 * Shows one book section as a two-column grid and picks its data source from the section type in
 * the navigation arguments. For BP_TAGS, BP_AUTHOR and any type not listed, a paging flow from the
 * view model is collected into the paged controller while the view is started. For MOST_POPULAR,
 * NEW_RELEASES_LIST, YOU_MIGHT_ALSO_LIKE and RECOMMENDED, the view model is asked to fetch, and
 * the result comes back through booksFlow into the plain controller. System back presses and the
 * header's nav button both go through goBack. The views are bound by hand in onCreateView and must
 * be set before onViewCreated dereferences them.
 */
package gm.passion.app.ui.v2.books.view_all

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.ui.v2.books.view_all.adapter.ViewAllPagedV2Controller
import gm.passion.app.ui.v2.books.view_all.adapter.ViewAllV2Controller
import gm.passion.app.ui.v2.views.ViewHeaderCollapsedView
import kotlinx.coroutines.launch
import gm.passion.app.util.extensions.defaultAnimations
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.trimNavArgsBundle

@AndroidEntryPoint
class ViewAllV2Fragment : Hilt_ViewAllV2Fragment() {

    /**
     * Both stay null until onCreateView has found both views, and they are assigned together;
     * later code uses !! on the assumption that onCreateView returned normally.
     */
    private var header: ViewHeaderCollapsedView? = null
    private var list: EpoxyRecyclerView? = null

    private val viewModel: ViewAllV2ViewModel by viewModels()
    private val args: ViewAllV2FragmentArgs by navArgs()
    private val controller by lazy { findNavController() }
    /**
     * Built lazily because requireContext only works once the fragment is attached; each tapped
     * item is handed to viewModel.openBook.
     */
    private val modelPagedController by lazy {
        ViewAllPagedV2Controller(requireContext()) {
            viewModel.openBook(it)
        }
    }
    private val modelController by lazy { ViewAllV2Controller(requireContext()) }

    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen("View All Books")
    }

    override fun logRemoveScreenFromPlaceList() {
        viewModel.navListLoggerManager.removeScreen("View All Books")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With this fragment as the lifecycle owner, the callback is dropped when the fragment is
        // destroyed. Because it is created enabled, every back press while it is active goes to
        // goBack instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fr_view_all_v2, container, false)
        // Binds the header and the list by hand; reports the first missing view
        var missingId = R.id.headerView
        val header = ViewBindings.findChildViewById<ViewHeaderCollapsedView>(view, missingId)
        if (header != null) {
            missingId = R.id.rvList
            val list = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, missingId)
            if (list != null) {
                this.header = header
                this.list = list
                return view
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible again, so a display event is logged on
        // every return. It pairs with the close event logged in onStop under the same screen name.
        val bundle = Bundle().apply {
            putString("sectionName", args.sectionName)
            putString("sectionType", args.sectionType)
            putString("sectionId", args.sectionId)
            putString("tagId", args.tagId)
            putString("authorId", args.authorId)
            putString("slug", args.slug)
            putInt("sectionNameTextId", args.sectionNameTextId)
        }
        viewModel.screensAnalytics.logScreenDisplayed(
            bundle.trimNavArgsBundle(),
            "sc_view_all_books_list"
        )
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(
            bundleOf(),
            "sc_view_all_books_list"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sectionType = args.sectionType
        // A non-zero string resource id takes precedence over the raw sectionName, and 0 means no
        // resource was given. Either way, viewModel.sectionName still receives the raw name.
        if (args.sectionNameTextId != 0) {
            val text = header!!.context.getText(args.sectionNameTextId)
            header!!.setText(text)
        } else {
            header!!.setText(args.sectionName)
        }
        viewModel.sectionName = args.sectionName

        header!!.setNavButtonCallback {
            goBack()
        }
        // Two spans, vertical, not reversed, so items fill left then right, row by row.
        list!!.layoutManager =
            GridLayoutManager(
                requireContext(),
                2,
                GridLayoutManager.VERTICAL,
                false
            )
        // Only the controller and the loading call differ between branches, and the branch chosen
        // here fixes them for the life of the view. Any unknown type string falls to the generic
        // paged getData.
        when (args.sectionType) {
            "BP_TAGS" -> {
                list!!.setController(modelPagedController)
                viewLifecycleOwner.lifecycleScope.launch {
                    // The block is cancelled when the view drops below STARTED and runs again on
                    // return, so showProgressBar and getTagData are called again each time. The
                    // bar is hidden on each PagingData emission, which is then submitted to the
                    // paged controller.
                    repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                        showProgressBar(false, false)
                        viewModel.getTagData(args.tagId)
                            .cachedIn(viewModel.viewModelScope).collect {
                                hideProgressBarDelayed()
                                modelPagedController.submitData(it)
                            }
                    }
                }
            }

            "MOST_POPULAR" -> {
                list!!.setController(modelController)
                // Nothing is returned here; the books arrive through booksFlow, which is observed
                // further down.
                viewModel.fetchShuffledSectionBooks(args.sectionId, "MOST_POPULAR")
            }

            "NEW_RELEASES_LIST" -> {
                list!!.setController(modelController)
                viewModel.fetchShuffledSectionBooks(args.sectionId, "NEW_RELEASES_LIST")
            }

            "BP_AUTHOR" -> {
                list!!.setController(modelPagedController)
                viewLifecycleOwner.lifecycleScope.launch {
                    repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                        showProgressBar(false, false)
                        val pagingFlow = viewModel.getAuthorData(args.authorId)
                        pagingFlow.cachedIn(viewModel.viewModelScope).collect {
                            hideProgressBarDelayed()
                            modelPagedController.submitData(it)
                        }
                    }
                }
            }

            "YOU_MIGHT_ALSO_LIKE" -> {
                list!!.setController(modelController)
                viewModel.fetchYouMightAlsoLikeBooks()
            }

            "RECOMMENDED" -> {
                list!!.setController(modelController)
                viewModel.fetchRecommendedBooks()
            }

            else -> {
                // Same pattern as the tag and author branches, keyed by sectionId.
                list!!.setController(modelPagedController)

                viewLifecycleOwner.lifecycleScope.launch {
                    repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                        showProgressBar(false, false)

                        val pager = viewModel.getData(args.sectionId)

                        pager.cachedIn(viewModel.viewModelScope).collect {
                            hideProgressBarDelayed()
                            modelPagedController.submitData(it)
                        }
                    }
                }
            }
        }

        // This observer is registered for every section type, but it only updates modelController.
        // Null entries in screenSectionsData are dropped before the list is rebuilt.
        viewModel.booksFlow.asLiveData().observe(viewLifecycleOwner, handleResourceData { data ->
            modelController.updateModelList(data.screenSectionsData.filterNotNull())
        })

        viewModel.navigationState.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData {
                // A navigation event is ignored unless this screen is the current destination, so
                // an emission that arrives after leaving the screen does not navigate from a
                // different destination.
                if (controller.currentDestination?.id != R.id.sectionBooksV2) return@handleResourceData

                controller.navigate(
                    it.first, it.second,
                    NavOptions
                        .Builder()
                        .defaultAnimations()
                )
            })


    }

    fun goBack() {
        // After the pop, the current destination changes, so a repeated call does nothing.
        if (controller.currentDestination?.id == R.id.sectionBooksV2) {
            // Log the navigation when returning to the home screen
            if (controller.previousBackStackEntry?.destination?.id == R.id.home_screen_fragment) {
                // The event carries the section type of the list being closed.
                viewModel.analytics.logHomeScreenShownNavigation(
                    "book_in_section",
                    args.sectionType
                )
            }
            controller.popBackStack()
        }
    }

    /**
     * The status bar colour is set only while a context is available. Passing false to
     * setStatusBarLightText keeps the status bar text from being set to light, which suits the
     * white background.
     */
    override fun handleSystemBars() {
        makeContentFullscreen()
        context?.let {
            setStatusBarColor(ContextCompat.getColor(it, R.color.white))
        }
        setNavBarBackgroundColor()
        activity?.window?.let { setStatusBarLightText(it, false) }
    }
}
