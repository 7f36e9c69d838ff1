/*
 * Loads one recommended book for the exit dialog, shows it through a loading, success or error
 * state, and logs analytics about it. fetchData runs on the injected dispatcher, stores the book
 * in selectedBook, logs the shown and recommendation events, then posts the book. If the author is
 * null or has a blank name, a second coroutine fetches the full book and posts it again.
 * logReadNowQuestionAnswered depends on fetchData having set selectedBook first.
 */
package gm.passion.app.ui.dialogs.exit

import android.app.Application
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope

import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.usecases.exit.ExitScreenUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.ExitScreenViewData
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.places.graph.handlers.DiscoverGraphNodesHandler
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.books.FetchFullBookByIdUseCase
import gm.passion.app.usecases.chapters.ResolveChapterNumByChapterIdUseCase
import gm.passion.app.util.SingleLiveEvent
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.trimNavArgsBundle

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class ExitScreenViewModel(
    val ioDispatcher: CoroutineDispatcher,
    context: Application,
    private val exitScreenUseCase: ExitScreenUseCase,
    private val navigationAnalytics: NavigationAnalytics,
    private val screensAnalytics: ScreensAnalytics,
    private val fetchFullBookByIdUseCase: FetchFullBookByIdUseCase,
    private val questionAnalytics: MPQuestionsAnalytics,
    private val discoverGraphNodesHandler: DiscoverGraphNodesHandler,
    private val resolveChapterNumByChapterIdUseCase: ResolveChapterNumByChapterIdUseCase,
) : BaseAndroidViewModel(context) {
    /**
     * Null until a fetch succeeds. Set from the fetch coroutines and read by the answer handler
     * and logNavEvent.
     */
    var selectedBook: Book? = null
        private set

    /**
     * Written with postValue because fetchData posts from ioDispatcher, not the main thread.
     */
    private val _contentFlow = SingleLiveEvent<Result<ExitScreenViewData>>()
    val contentState: SingleLiveEvent<Result<ExitScreenViewData>> = _contentFlow

    /**
     * Display events get trimmed arguments, but the close event below logs its bundle unchanged.
     */
    fun logScreenDisplayed(args: Bundle?) = screensAnalytics.logScreenDisplayed(args.trimNavArgsBundle(), SCREEN_NAME)

    fun logScreenClosed(args: Bundle) = screensAnalytics.logScreenClosed(args, SCREEN_NAME)

    private fun logNavEvent() {
        // Logs nothing when no book is selected. A missing id or name is sent as an empty string.
        selectedBook?.let { it ->
            navigationAnalytics.analytics.logEvent(
                "book_recommended", mapOf(
                    "book_id" to (it.bookId.orEmpty()),
                    "book_name" to (it.name.orEmpty()),
                    "type" to "exit_screen"
                )
            )
        }
    }

    /**
     * The answer is logged at once, even with no selected book. bookId and bookName are captured
     * now, so a later full-book refresh does not change them.
     */
    fun logReadNowQuestionAnswered(option: String) {
        val bookName = selectedBook?.name.orEmpty()
        val bookId = selectedBook?.bookId.orEmpty()
        questionAnalytics.logReadNowAnswered(option, bookName)
        viewModelScope.safeLaunch {
            if (selectedBook == null) return@safeLaunch

            // Only this exact option opens the reader. Any other answer is only logged.
            if (option == "Start Reading") {
                val chapterNum = resolveChapterNumByChapterIdUseCase(selectedBook!!)

                discoverGraphNodesHandler.openReaderFromSection("AppExitRecommendation", bookId, chapterNum, bookName)
            }
        }
    }

    fun fetchData() {
        viewModelScope.launch(ioDispatcher) {
            try {
                // Loading is posted before the use case runs, so the UI can show progress while it
                // waits.
                _contentFlow.postValue(Result.loading())
                val result = exitScreenUseCase.fetchBook()
                val book = result.getOrNull()
                // Counts as success only when the result succeeded and actually holds a book.
                // Anything else falls to the error branch.
                if (result.isSuccess && book != null) {
                    selectedBook = book
                    questionAnalytics.logReadNowShown(book.name ?: "", "Start Reading / close")
                    logNavEvent()
                    _contentFlow.postValue(Result.success(ExitScreenViewData(book)))

                    // Author details are missing, so load the full book
                    book.bookId?.let { bookId ->
                        if (book.author == null) {
                            // Runs as its own coroutine, so the first book is already shown. If
                            // the full fetch fails, that first book stays in place.
                            viewModelScope.safeLaunch {
                                val fullBook = fetchFullBookByIdUseCase.booksRepo.fetchFullBookById(bookId).getOrNull()
                                if (fullBook != null) {
                                    selectedBook = fullBook
                                    _contentFlow.postValue(Result.success(ExitScreenViewData(fullBook)))
                                }
                            }
                        } else if (book.author!!.name.isBlank()) {
                            viewModelScope.safeLaunch {
                                val fullBook = fetchFullBookByIdUseCase.booksRepo.fetchFullBookById(bookId).getOrNull()
                                if (fullBook != null) {
                                    selectedBook = fullBook
                                    _contentFlow.postValue(Result.success(ExitScreenViewData(fullBook)))
                                }
                            }
                        }
                    }
                } else {
                    _contentFlow.postValue(Result.error(getApplication<Application>().getString(R.string.nothing_found)))
                    // On a first fetch this logs an empty name. On a repeated fetch it logs the
                    // previously selected book.
                    questionAnalytics.logReadNowShown(
                        selectedBook?.name ?: "",
                        "Start Reading / close"
                    )
                }
            } catch (e: Exception) {
                // Errors are only logged, and no error state is posted. The UI may stay in the
                // loading state.
                e(e)
            }
        }
    }

    private companion object {
        /**
         * Used for both the displayed and closed screen events.
         */
        const val SCREEN_NAME = "sc_exit_screen"
    }
}
