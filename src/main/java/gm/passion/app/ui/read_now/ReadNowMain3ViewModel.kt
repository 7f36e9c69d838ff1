/*
 * Loads one recommended book for the read-now screen and exposes it as state that starts as
 * loading and becomes success or error once the fetch ends. A flag picks which of two use cases
 * supplies the recommendation list. Opening a book first resolves its chapter number and notifies
 * the graph handler, then emits a one-off navigation event to the book preview with the book and
 * source in a bundle. Question analytics read the book currently held in the content state, so
 * answers logged before a successful fetch carry an empty name.
 */
package gm.passion.app.ui.read_now

import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import gm.passion.app.usecases.books.NewFetchRecommendationsUseCase

import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.domain.usecases.read_now.GetReadNowBooksUseCase
import gm.passion.app.models.Book
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.places.graph.handlers.DiscoverGraphNodesHandler
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.chapters.ResolveChapterNumByChapterIdUseCase
import gm.passion.app.usecases.recommendations.IsNewBackendRecommendationsEnabledByTypeUseCase
import gm.passion.v2.type.PlaceType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReadNowMain3ViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    bookPreviewScreenProvider: BookPreviewScreenProvider,
    private val getReadNowBooks: GetReadNowBooksUseCase,
    val screensAnalytics: ScreensAnalytics,
    val navListLoggerManager: NavListLoggerManager,
    private val questionAnalytics: MPQuestionsAnalytics,
    private val discoverGraphNodesHandler: DiscoverGraphNodesHandler,
    private val resolveChapterNumByChapterIdUseCase: ResolveChapterNumByChapterIdUseCase,
    private val isNewBackendRecommendationsEnabledByTypeUseCase: IsNewBackendRecommendationsEnabledByTypeUseCase,
    private val newFetchRecommendationsUseCase: NewFetchRecommendationsUseCase,
) : BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * Holds loading until fetchBook emits; each later fetchBook call replaces the value again.
     */
    private val _contentFlow = MutableStateFlow(Result.loading<Book>())
    val contentState: StateFlow<Result<Book>> = _contentFlow.asStateFlow()

    /**
     * Built with no replay or buffer, so a navigation event is lost for any collector not
     * subscribed when it is emitted.
     */
    private val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle?>>>()
    val navigationState: SharedFlow<Result<Pair<Int, Bundle?>>> = _navigationFlow.asSharedFlow()

    /**
     * Yields the first book of whichever list is fetched, or null when getOrNull gives null or the
     * list is empty.
     */
    private suspend fun getRecommendedBook(): Book? {
        val resultDeferred =
            if (!isNewBackendRecommendationsEnabledByTypeUseCase())
                getReadNowBooks.invoke()
            else
                newFetchRecommendationsUseCase.fetchRecommendedBooks(PlaceType.READ_NOW, emptyList())

        return resultDeferred.getOrNull()?.firstOrNull()
    }

    fun fetchBook() {
        viewModelScope.launch {
            val book = getRecommendedBook()

            if (book != null) {
                // A book without a name is logged with an empty string instead of failing.
                questionAnalytics.logReadNowShown(book.name ?: "", PRIMARY_BUTTON_TEXT)
                _contentFlow.emit(Result.success(book))
            } else {
                // The error has an empty message, and the shown event is still logged with an
                // empty name so it is recorded even without a book.
                _contentFlow.emit(Result.error(""))
                questionAnalytics.logReadNowShown("", PRIMARY_BUTTON_TEXT)
            }
        }
    }

    fun openBook(book: Book, source: Int) {
        viewModelScope.launch {
            // The chapter is resolved before the handler call because the handler takes it as a
            // number; a missing id or name falls back to "default".
            val chapterNumber = resolveChapterNumByChapterIdUseCase(book).toLong()
            discoverGraphNodesHandler.openReaderFromSection(
                "AppOpenRecommendation",
                book.bookId ?: "default",
                chapterNumber,
                bookName = book.name ?: "default"
            )
            // Pairs the preview destination id with its arguments; chapterId is passed as an
            // explicit null.
            _navigationFlow.emit(
                Result.success(
                    Pair(
                        R.id.action_read_now_to_book_preview,
                        bundleOf(
                            "book" to book,
                            "chapterId" to null,
                            "source" to source,
                        ),
                    ),
                ),
            )
        }
    }

    fun logReadNowQuestionAnswered(option: String) {
        // Falls back to an empty name while the state is loading or error and has no book.
        questionAnalytics.logReadNowAnswered(option, contentState.value.data?.name ?: "")
    }

    private companion object {
        /**
         * Sent as the button label with every shown event.
         */
        const val PRIMARY_BUTTON_TEXT = "start reading / skip"
    }
}
