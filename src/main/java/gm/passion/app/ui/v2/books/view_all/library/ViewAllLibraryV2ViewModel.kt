/*
 * Backs a "view all" library screen that shows either the user's recent books or their
 * want-to-read list, and opens a book preview when one is tapped. Both lists are published through
 * one shared content state flow, so the flow always holds whichever list was loaded last. The
 * delete methods call their use case and then reload the matching list. Opening a book fetches its
 * full data, records a graph node event for the section it came from, and emits a fragment id and
 * bundle as a one-shot navigation event.
 */
package gm.passion.app.ui.v2.books.view_all.library

import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope


import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.models.OpenedBook
import gm.passion.app.shared.places.graph.handlers.DiscoverGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.LibraryGraphNodesHandler
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.books.DeleteBookFromReadLaterUseCase
import gm.passion.app.usecases.chapters.ResolveChapterNumByChapterIdUseCase
import gm.passion.app.usecases.library.FetchAllUserBooksUseCase
import gm.passion.app.usecases.library.FetchCachedUserBooksUseCase
import gm.passion.app.usecases.library.FetchReadLaterBooksUseCase
import gm.passion.app.usecases.library.RemoveFromMyBooksUseCase


import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toBundle


@StabilityInferred(parameters = 0)
class ViewAllLibraryV2ViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val bookPreviewScreenProvider: BookPreviewScreenProvider,
    private val booksRepo: BooksRepo,
    val analytics: NavigationAnalytics,
    val screensAnalytics: ScreensAnalytics,
    private val fetchAllUserBooksUseCase: FetchAllUserBooksUseCase,
    private val fetchCachedUserBooksUseCase: FetchCachedUserBooksUseCase,
    private val fetchReadLaterBooksUseCase: FetchReadLaterBooksUseCase,
    private val removeFromMyBooksUseCase: RemoveFromMyBooksUseCase,
    private val deleteBookFromReadLaterUseCase: DeleteBookFromReadLaterUseCase,
    val navListLoggerManager: NavListLoggerManager,
    val libraryGraphNodesHandler: LibraryGraphNodesHandler,
    private val discoverGraphNodesHandler: DiscoverGraphNodesHandler,
    resolveChapterNumByChapterIdUseCase: ResolveChapterNumByChapterIdUseCase,
) : BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * Starts in loading. Both fetch methods overwrite it with success, even when the data is null,
     * so the screen never receives an error state from here.
     */
    private val _contentFlow = MutableStateFlow<Result<List<OpenedBook>>>(Result.loading())
    val contentState: StateFlow<Result<List<OpenedBook>>> = _contentFlow

    /**
     * No replay or buffer is configured, so an emit waits for current collectors and is lost if
     * nobody is collecting at that moment.
     */
    private val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState = _navigationFlow.asSharedFlow()

    /**
     * Shows cached books when the online fetch fails. The cached fetch runs outside the try, so a
     * failure there does not reach the catch below.
     */
    fun fetchRecentBooks() {
        viewModelScope.safeLaunch {
            // preload cached data
            val cachedData = fetchCachedUserBooksUseCase.invoke().getOrNull()
            try {
                // get online data
                var targetData = fetchAllUserBooksUseCase.invoke().getOrNull() ?: cachedData
                _contentFlow.value = Result.success(targetData)
            } catch (e: Exception) {
                e.e()
                // fail load -> apply cached data
                _contentFlow.value = Result.success(cachedData)
            }
        }
    }

    /**
     * A null response is published as a success with null data rather than as an error.
     */
    fun fetchWantToReadBooks() {
        viewModelScope.safeLaunch {
            val response = fetchReadLaterBooksUseCase.invoke()
            _contentFlow.value = Result.success(data = response.getOrNull())
        }
    }

    fun deleteBookFromReadLater(bookId: String) {
        viewModelScope.safeLaunch {
            deleteBookFromReadLaterUseCase.invoke(bookId)
            // refresh data
            fetchWantToReadBooks()
        }
    }

    /**
     * After removal it reloads the recent list, not the want-to-read list.
     */
    fun deleteStory(bookId: String) {
        viewModelScope.safeLaunch {
            removeFromMyBooksUseCase.invoke(bookId)
            // refresh data
            fetchRecentBooks()
        }
    }

    fun openBookClicked(
        book: OpenedBook,
        section: String,
    ) {
        // This runs on the injected IO dispatcher, so the navigation event is emitted from that
        // dispatcher.
        viewModelScope.safeLaunch(ioDispatcher) {
            // If the book cannot be fetched, nothing is logged and no navigation is emitted.
            val bookData = booksRepo.fetchBookById(book.bookId).getOrNull()
                ?: return@safeLaunch

            var fragmentSpec = bookPreviewScreenProvider.provideScreen(
                mapOf(
                    "place" to "book_in_section",
                    "book" to bookData,
                    "section" to section,
                    "source" to -1
                )
            )

            // Section slug passed to the graph handlers
            val sectionName = when (section) {
                "CONTINUE_READING" -> "ContinueReading"
                "YOU_MIGHT_ALSO_LIKE" -> "YouMightAlsoLike"
                "WANT_TO_READ" -> "WantToRead"
                "RECENT" -> "Recent"
                else -> "Unknown"
            }

            // The graph event is recorded only when the opened book carries book details, with
            // "default" as the name when it has none. For example, a CONTINUE_READING tap goes to
            // the discover handler with "ContinueReading", while RECENT goes to the library
            // handler with "Recent".
            book.book?.let { openedBook ->
                val bookName = openedBook.name ?: "default"
                if (section == "CONTINUE_READING") {
                    discoverGraphNodesHandler.bookPreviewGraphNodesHandler.startBookFromSectionScreen(sectionName, book.bookId, bookName)
                } else {
                    libraryGraphNodesHandler.openBookFromSectionScreen(sectionName, book.bookId, bookName)
                }
            }

            // This is emitted even when no graph event was recorded above.
            _navigationFlow.emit(
                Result.success(
                    Pair(fragmentSpec.fragmentId, fragmentSpec.params.toBundle())
                )
            )
        }
    }
}
