/*
 * Picks a book to recommend after the reader closes another book, publishes it on contentState,
 * and sends a navigation event to open it in the reader. fetchData chooses between three sources:
 * the next-book config (only for the "filtered" genre), the new recommendations backend, or the
 * promotion use case. Every path that finds a book stores it in the shared book field. openBook
 * and both analytics methods read that field, so openBook does nothing until fetchData has stored
 * a book.
 */
package gm.passion.app.ui.v2.promotion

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
import gm.passion.app.data.Response
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.domain.providers.NextBookMapListProvider
import gm.passion.app.domain.usecases.promotion.PromoteBookUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.responses.NextBookRec
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.places.graph.handlers.DiscoverGraphNodesHandler
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.books.FetchRecommendedBooksByIdUseCase
import gm.passion.app.usecases.chapters.ResolveChapterNumByChapterIdUseCase
import gm.passion.app.usecases.genres.ResolveSelectedGenreLocalizationUseCase
import gm.passion.app.usecases.recommendations.IsNewBackendRecommendationsEnabledByTypeUseCase
import gm.passion.v2.type.PlaceType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import gm.passion.app.util.extensions.e

class PromoteBookViewModel(
    ioDispatcher: CoroutineDispatcher,
    context: Context,
    bookPreviewScreenProvider: BookPreviewScreenProvider,

    private val promoteBookUseCase: PromoteBookUseCase,
    val screensAnalytics: ScreensAnalytics,
    private val newFetchRecommendationsUseCase: NewFetchRecommendationsUseCase,
    private val isNewBackendRecommendationsEnabledByTypeUseCase: IsNewBackendRecommendationsEnabledByTypeUseCase,
    private val nextBookMapListProvider: NextBookMapListProvider,
    private val resolveSelectedGenreLocalization: ResolveSelectedGenreLocalizationUseCase,
    private val fetchRecommendedBooksByIds: FetchRecommendedBooksByIdUseCase,
    val navListLoggerManager: NavListLoggerManager,
    private val questionAnalytics: MPQuestionsAnalytics,
    private val discoverGraphNodesHandler: DiscoverGraphNodesHandler,
    private val resolveChapterNumByChapterIdUseCase: ResolveChapterNumByChapterIdUseCase
) : BaseAndroidViewModel(context.applicationContext as Application) {
    /**
     * Set only by fetchData when a book is found. While null, openBook emits nothing and analytics
     * log an empty book name.
     */
    private var book: Book? = null

    /**
     * Starts at loading and is reset to loading on every fetchData call. Branches that find no
     * book leave it at loading rather than setting an error.
     */
    private val _contentFlow = MutableStateFlow<Result<Book>>(Result.loading())
    val contentState = _contentFlow

    /**
     * Has no replay, so a navigation event emitted while nothing is collecting is not delivered
     * later.
     */
    private val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState = _navigationFlow.asSharedFlow()

    /**
     * When the new backend is enabled, only closedBookId is used and bookRec is ignored. That is
     * why the fallback call in fetchData can pass an empty NextBookRec. Otherwise the config's
     * recBookId is fetched by id.
     */
    private suspend fun fetchRecommendedBooks(closedBookId: String, bookRec: NextBookRec): Response<List<Book>> {
        return if (isNewBackendRecommendationsEnabledByTypeUseCase()) {
            newFetchRecommendationsUseCase.fetchRecommendedBooks(
                PlaceType.READER_CLOSE,
                listOf(closedBookId)
            )
        } else {
            fetchRecommendedBooksByIds.fetchRecommendedBooks(listOf(bookRec.recBookId))
        }
    }

    private fun logReadNowQuestionShown() {
        // If no book has been stored yet, an empty name is logged.
        val bookName = book?.name.orEmpty()
        val title = "Start Reading / close"
        questionAnalytics.logReadNowShown(bookName, title)
    }

    fun logReadNowQuestionAnswered(option: String) {
        val bookName = book?.name.orEmpty()
        questionAnalytics.logReadNowAnswered(option, bookName)
    }

    fun fetchData(closedBookId: String) {
        viewModelScope.launch {
            try {
                val context = getApplication<Application>().applicationContext

                // Clears the result of any earlier call before the new lookup starts.
                _contentFlow.value = Result.loading()

                val config = nextBookMapListProvider.provideConfig()

                val nextBookRec =
                    config.books?.firstOrNull { closedBookId == it.bookId }

                if (nextBookRec != null) {
                    val genre = resolveSelectedGenreLocalization()
                        .getOrNull()
                    // the "filtered" genre takes its recommendation from the next-book config
                    if (genre?.id == "filtered") {
                        val response = fetchRecommendedBooks(closedBookId, nextBookRec)
                        if (response.isSuccess) {
                            // A successful but empty list leaves book null and contentState at
                            // loading.
                            book = response.getOrNull()?.firstOrNull()
                            book?.let { _contentFlow.value = Result.success(it) }
                        } else {
                            _contentFlow.value = Result.error(context.getString(R.string.error_unknown))
                        }
                        // Logged on success and on error alike. The return stops the general
                        // lookup from overwriting this result.
                        logReadNowQuestionShown()
                        return@launch
                    }
                }

                if (isNewBackendRecommendationsEnabledByTypeUseCase()) {
                    // The empty NextBookRec is never read on this path, because the same flag
                    // check inside fetchRecommendedBooks selects the closedBookId branch.
                    fetchRecommendedBooks(closedBookId, NextBookRec("",""))
                        .getOrNull()?.firstOrNull()
                        ?.let {
                            book = it
                            logReadNowQuestionShown()
                            _contentFlow.value = Result.success(it)
                        }
                } else {
                    val result = promoteBookUseCase.getPromotedBookForAnotherBook(closedBookId)
                    val nextBook = result.getOrNull()
                    if (nextBook != null) {
                        book = nextBook
                        logReadNowQuestionShown()
                        _contentFlow.value = Result.success(nextBook)
                    } else {
                        // The question is logged as shown even without a book. In that case the
                        // book name is empty.
                        logReadNowQuestionShown()
                    }
                }
            } catch (e: Exception) {
                // Failures are logged and set contentState to an error.
                e(e)
                // The error string is read again from the application context here, because the
                // context value from the try block is out of scope.
                _contentFlow.value = Result.error(
                    getApplication<Application>().getString(R.string.error_unknown)
                )
            }
        }
    }

    fun openBook() {
        viewModelScope.launch {
            book?.let {
                // The chapter number is resolved before navigation, so the graph handler gets the
                // chapter the reader will open.
                val chapterNum = resolveChapterNumByChapterIdUseCase(it).toLong()

                // A missing id or name is replaced with "default", because the graph handler
                // receives non-null strings here.
                var bookId = it.bookId
                if (bookId == null) {
                    bookId = "default"
                }

                var name = it.name
                if (name == null) {
                    name = "default"
                }

                discoverGraphNodesHandler.openReaderFromSection(
                    "BookExitRecommendation",
                    bookId,
                    chapterNum,
                    name,
                )

                // navigation action id with the reader arguments
                _navigationFlow.emit(
                    Result.success(
                        Pair(
                            R.id.read_activity,
                            bundleOf(
                                "book" to book,
                                "chapterId" to null,
                                "source" to 5,
                            )
                        )
                    )
                )
            }
        }
    }

}
