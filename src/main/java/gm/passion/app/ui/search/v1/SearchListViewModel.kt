/*
 * Holds the state for the search screen: it passes title and author queries through to paged book
 * sources and turns UI events into one-time emissions on shared flows for empty-state visibility,
 * errors and navigation. Each event method starts a coroutine in viewModelScope through safeLaunch
 * and emits to a MutableSharedFlow with no replay. Collectors therefore receive only values
 * emitted while they are subscribed. A book click first records the click path in the book preview
 * graph, then builds the preview screen and emits it for navigation.
 */
package gm.passion.app.ui.search.v1

import android.app.Application
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.SearchScreen
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.places.graph.handlers.DiscoverGraphNodesHandler
import gm.passion.app.shared.places.graph.nodes.SectionSyntheticNode
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.search.FetchBooksByAuthorUseCase
import gm.passion.app.usecases.search.FetchBooksByStoryUseCase

import androidx.paging.PagingData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import gm.passion.app.util.extensions.getMessageByErrorMessageType
import gm.passion.app.util.extensions.getPurchaseErrorTypeByThrowable
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toBundle

@StabilityInferred(parameters = 0)
class SearchListViewModel(
    context: Application,
    private val ioDispatcher: CoroutineDispatcher,
    private val fetchBooksByAuthor: FetchBooksByAuthorUseCase,
    private val fetchBooksByStory: FetchBooksByStoryUseCase,
    private val bookPreviewScreenProvider: BookPreviewScreenProvider,
    val screensAnalytics: ScreensAnalytics,
    val errorsFlowUseCase: ErrorsFlowUseCase,
    val infoMessageAnalytics: MPInfoMessageAnalytics,
    private val discoverGraphNodesHandler: DiscoverGraphNodesHandler,
) : BaseAndroidViewModel(context) {

    /** The books whose title contains [query], page by page. */
    fun searchBooks(query: String): Flow<PagingData<Book>> = fetchBooksByStory(query)

    /** The books of the authors whose name contains [query], page by page. */
    fun searchAuthors(query: String): Flow<PagingData<Book>> = fetchBooksByAuthor(query)

    /**
     * Emits true from showEmptyContainer and false from hideEmptyContainer.
     */
    private val _emptyContainerShowState = MutableSharedFlow<Boolean>()
    val emptyContainerShowState = _emptyContainerShowState.asSharedFlow()

    /**
     * Each value pairs a fragment id with its argument Bundle; the code here emits only success
     * results.
     */
    private val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState = _navigationFlow.asSharedFlow()

    private val _errFlow = MutableSharedFlow<ErrorDataClass>()
    /**
     * Unlike the two flows above, this is exposed as the mutable flow itself, not as a read-only
     * view.
     */
    val errFlow = _errFlow

    fun hideEmptyContainer() {
        viewModelScope.safeLaunch {
            _emptyContainerShowState.emit(false)
        }
    }

    fun showEmptyContainer() {
        viewModelScope.safeLaunch {
            _emptyContainerShowState.emit(true)
        }
    }

    fun sendErrorMessage(exception: Throwable, isBanner: Boolean) {
        viewModelScope.safeLaunch {
            // When no error type is derived from the throwable, nothing is emitted; otherwise the
            // error is tagged with the fixed screen id of this list.
            exception.getPurchaseErrorTypeByThrowable(isBanner)?.let { errorMessageType ->
                ErrorDataClass(
                    message = errorMessageType.getMessageByErrorMessageType(),
                    screenId = "sc_search_list",
                    type = errorMessageType,
                ).also { _errFlow.emit(it) }
            }
        }
    }

    fun onBookClick(tab: Int?, book: Book) {
        viewModelScope.safeLaunch {
            // The tab index is matched against SearchScreen ordinals. For example, AUTHOR's
            // ordinal gives the path ["Search", "Author"], and a null or unmatched tab gives
            // "Unknown".
            val fromPlace = when (tab) {
                SearchScreen.STORY.ordinal -> "Story"
                SearchScreen.AUTHOR.ordinal -> "Author"
                else -> "Unknown"
            }
            // A missing id or name falls back to "default", so the graph call always gets non-null
            // strings.
            val bookId = book.bookId ?: "default"
            val bookName = book.name ?: "default"
            val sectionSlugs = mutableListOf(
                "Search",
                fromPlace,
            )
            with(discoverGraphNodesHandler.bookPreviewGraphNodesHandler) {
                // The handler is registered with its placesGraphManager on every click, before the
                // start call.
                placesGraphManager.registerGraphHandler(this)
                handleStartBookFromSections(
                    bookId,
                    bookName,
                    sectionSlugs.map { SectionSyntheticNode(it) },
                )
            }
            // The provider receives the place, the book and the section under fixed keys; the
            // screen's fragmentId and its params, converted to a Bundle, become the navigation
            // payload.
            val screen = bookPreviewScreenProvider.provideScreen(
                mapOf(
                    "place" to "search_screen",
                    "book" to book,
                    "section" to "search_screen",
                ),
            )

            _navigationFlow.emit(
                Result.success(screen.fragmentId to screen.params.toBundle()),
            )
        }
    }
}
