/*
 * Shows one tab's search results in a two-column paged grid, driven by text the container posts as
 * a fragment result. A posted text cancels the running search job and streams the view model's
 * paged results into the Epoxy controller. A load-state listener and a model-build listener
 * together decide whether the view model shows or hides the empty container, and a state flow
 * carries that choice back to the view. Pending errors open a Compose modal whose retry runs the
 * last query again. Both listeners are added in onViewCreated and removed in onDestroyView, so
 * they live exactly as long as the view.
 */
package gm.passion.app.ui.search.v1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.OnModelBuildFinishedListener

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.databinding.FrSearchListBinding
import gm.passion.app.domain.usecases.errors.ErrorMessageType.NETWORK_ACTION
import gm.passion.app.domain.usecases.errors.ErrorMessageType.SOMETHING_WENT_WRONG_ACTION
import gm.passion.app.models.SearchScreen
import gm.passion.app.ui.v2.compose.fail_states.FailStateModalContent
import gm.passion.app.ui.v2.search.SearchPagedV2Controller
import gm.passion.app.util.extensions.defaultAnimations
import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.visible

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One page of the search screen: the books whose title, or whose author's name, holds the text
 * typed in the container (KEY_SCREEN picks which). The container hands the text over as a fragment
 * result; an empty result list shows the empty state, and a tap opens the book.
 */
@AndroidEntryPoint
class SearchListFragment : Hilt_SearchListFragment() {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * through the !!.
     */
    private var _binding: FrSearchListBinding? = null
    private val binding get() = _binding!!

    private val viewModel: SearchListViewModel by viewModels()

    /** The tab this page serves, as a SearchScreen ordinal. */
    private val screen: Int by lazy { arguments?.getInt(KEY_SCREEN) ?: SearchScreen.STORY.ordinal }

    /**
     * The controller is lazy, so it is built on first use, once a context exists. It is kept
     * across view recreation, which is why onDestroyView detaches its adapter and listeners
     * instead of dropping it.
     */
    private val modelController by lazy {
        // A tap passes the tab's ordinal along with the book, so the view model knows which tab it
        // came from.
        SearchPagedV2Controller(requireContext()) { book -> viewModel.onBookClick(screen, book) }
    }

    /**
     * Null until the first search text arrives. While null, the empty state stays hidden and
     * reloadAfterError does nothing.
     */
    private var query: String? = null
    /**
     * Cancelled before a new search starts, so pages from an older query are never submitted after
     * a newer one.
     */
    private var searchJob: Job? = null
    /**
     * These two fields keep the exact listener instances added in onViewCreated, because removal
     * needs the same objects.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    private var modelBuildListener: OnModelBuildFinishedListener? = null

    // The container sets the bars for the whole search screen.
    override fun handleSystemBars() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FrSearchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The controller outlives the view. Listeners left on it would keep running lambdas that read
     * the destroyed binding, so they are removed before the binding is cleared.
     */
    override fun onDestroyView() {
        (binding.rvList as EpoxyRecyclerView).adapter = null
        loadStateListener?.let { modelController.removeLoadStateListener(it) }
        loadStateListener = null
        modelBuildListener?.let { modelController.removeModelBuildListener(it) }
        modelBuildListener = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.rvList as EpoxyRecyclerView).apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            setController(modelController)
        }
        // A finished search with no books shows the empty state. The search's load can end before
        // the list drops the previous search's books, so it is decided again once the list is built.
        var refreshed = false
        // The empty state shows only when three things hold: the last refresh has finished, the
        // adapter holds no items, and a query exists. For example, a finished refresh with 0 items
        // and query "abc" shows it, while the same with a null query hides it.
        val showOrHideEmpty = {
            if (refreshed && modelController.adapter.itemCount == 0 && query != null) {
                viewModel.showEmptyContainer()
            } else {
                viewModel.hideEmptyContainer()
            }
        }
        // Only this listener updates the refreshed flag; the build listener just reads it.
        val listener: (CombinedLoadStates) -> Unit = { states ->
            refreshed = states.refresh is LoadState.NotLoading
            showOrHideEmpty()
        }
        loadStateListener = listener
        modelController.addLoadStateListener(listener)
        val buildListener = OnModelBuildFinishedListener { showOrHideEmpty() }
        modelBuildListener = buildListener
        modelController.addModelBuildListener(buildListener)

        // The authors tab listens on the author-name key and every other tab on the book-name key.
        // The bundle carries the text under that same key.
        val resultKey = if (screen == SearchScreen.AUTHOR.ordinal) {
            SearchContainerFragment.RESULT_AUTHOR_NAME
        } else {
            SearchContainerFragment.RESULT_BOOK_NAME
        }
        // Bound to viewLifecycleOwner, so the listener is dropped with the view and registered
        // again for the next one.
        parentFragmentManager.setFragmentResultListener(resultKey, viewLifecycleOwner) { _, bundle ->
            bundle.getString(resultKey)?.let { search(it) }
        }

        // Each of these collectors runs only while the view is STARTED, and starts again when the
        // view returns to that state.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.emptyContainerShowState.collect { show ->
                    if (show) binding.emptyContainer.visible() else binding.emptyContainer.gone()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errFlow.collect { sendErrorMessage(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the first uncompleted error of the network or something-went-wrong type
                // opens the modal; other error types are left alone here.
                viewModel.errorsFlowUseCase.errorsState.collect { state ->
                    state.displayErrorsList.firstOrNull {
                        (it.type == NETWORK_ACTION || it.type == SOMETHING_WENT_WRONG_ACTION) && !it.completed
                    }?.let { error ->
                        (binding.cvErrorModal as ComposeView).apply {
                            // The composition is disposed when the view's lifecycle is destroyed,
                            // not when the ComposeView is detached.
                            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                            setContent { FailStateModalContent(error, this) { reloadAfterError() } }
                        }
                    }
                }
            }
        }
        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner, handleResourceData { (destinationId, args) ->
            findNavController().navigate(destinationId, args, NavOptions.Builder().defaultAnimations())
        })
    }

    /** Searches again for the last text, after an error. */
    fun reloadAfterError() {
        (binding.cvErrorModal as ComposeView).gone()
        // Does nothing if no search has run yet.
        query?.let { search(it) }
    }

    /**
     * The query is stored before the job launches, so a retry or an empty-state check made during
     * the load sees the new text.
     */
    private fun search(text: String) {
        query = text
        searchJob?.cancel()
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            // The authors tab calls searchAuthors; any other ordinal calls searchBooks.
            val results = if (screen == SearchScreen.AUTHOR.ordinal) viewModel.searchAuthors(text) else viewModel.searchBooks(text)
            // Runs in the view's lifecycle scope, so destroying the view also stops the
            // collection.
            results.collect { modelController.submitData(it) }
        }
    }

    companion object {
        /**
         * Argument key for a SearchScreen ordinal. When the argument is missing, the tab defaults
         * to STORY.
         */
        const val KEY_SCREEN = "KEY_SCREEN"
    }
}
