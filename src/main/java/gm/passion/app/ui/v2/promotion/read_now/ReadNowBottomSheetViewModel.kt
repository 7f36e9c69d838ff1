/*
 * Holds a single book for a read-now sheet in a state flow and turns a request to open it into a
 * navigation event. The book comes either from the read-now use case, taking its first entry, or
 * from the caller on the attribution path. On that path the book is shown at once and then
 * replaced by a copy fetched by its id. The logging helpers and openBook all read whichever book
 * the state flow currently holds. A book must be loaded first; until then openBook does nothing
 * and the answer events carry an empty name.
 */
package gm.passion.app.ui.v2.promotion.read_now

import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.usecases.fast_onboarding.IsStartAdditionalFastOnboardingUseCase
import gm.passion.app.domain.usecases.read_now.GetReadNowBooksUseCase
import gm.passion.app.models.Book
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.places.graph.handlers.DiscoverGraphNodesHandler
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.books.FetchBookByIdUseCase
import gm.passion.app.usecases.chapters.ResolveChapterNumByChapterIdUseCase


import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.trimNavArgsBundle

/**
 * Only the application context, cast to Application, reaches the base class.
 */
class ReadNowBottomSheetViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    bookPreviewScreenProvider: BookPreviewScreenProvider,
    private val getReadNowBooks: GetReadNowBooksUseCase,
    private val screensAnalytics: ScreensAnalytics,
    navListLoggerManager: NavListLoggerManager,
    private val questionAnalytics: MPQuestionsAnalytics,
    private val discoverGraphNodesHandler: DiscoverGraphNodesHandler,
    private val resolveChapterNumByChapterIdUseCase: ResolveChapterNumByChapterIdUseCase,
    private val fetchBookByIdUseCase: FetchBookByIdUseCase,
    private val configPref: ConfigSharedPref,
    private val isStartAdditionalFastOnboardingUseCase: IsStartAdditionalFastOnboardingUseCase,
) : BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * Starts as loading with no data, so every reader of value.data sees null until a success is
     * emitted.
     */
    private val _contentFlow = MutableStateFlow<Result<Book>>(Result.loading())
    val contentState = _contentFlow.asStateFlow()

    /**
     * No replay or buffer is configured, so an emission made while nothing collects is dropped
     * instead of being held for a later collector.
     */
    private val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState = _navigationFlow.asSharedFlow()

    /**
     * Set only by setupAttributionBook and never cleared here; openBook reads it to choose between
     * the attribution and plain answer events.
     */
    var isAttributionBookSetup: Boolean = false

    /**
     * The arguments may be null and are passed through trimNavArgsBundle before logging.
     */
    fun logScreenDisplayed(args: Bundle?, screen: String) = screensAnalytics.logScreenDisplayed(args.trimNavArgsBundle(), screen)

    fun logScreenClosed(args: Bundle, screen: String) = screensAnalytics.logScreenClosed(args, screen)

    /**
     * Uses the currently loaded book's name, or an empty string when no book has loaded yet.
     */
    fun logReadNowAttributionQuestionAnswered(option: String) {
        questionAnalytics.logQuestionAnswered(
            "read_now_attribution",
            _contentFlow.value.data?.name ?: "",
            null,
            option,
            null,
        )
    }

    fun logReadNowQuestionAnswered(option: String) {
        questionAnalytics.logReadNowAnswered(
            option,
            _contentFlow.value.data?.name ?: "",
        )
    }

    /**
     * Runs on the injected dispatcher. A failed call and an empty list lead to the same result: an
     * error with an empty message and a shown event with an empty name.
     */
    fun fetchBook() {
        viewModelScope.safeLaunch(ioDispatcher) {
            // First, fetch the book data and emit it immediately for UI display
            getReadNowBooks().getOrNull()?.firstOrNull()?.let { result ->
                // Log the read-now shown event with the book's name
                questionAnalytics.logReadNowShown(result.name ?: "", "start reading / skip")
                _contentFlow.emit(Result.success(result))
            } ?: run {
                // No book: report an error and log the event with an empty name
                _contentFlow.emit(Result.error(""))
                questionAnalytics.logReadNowShown("", "start reading / skip")
            }
        }
    }

    /**
     * If the fetch fails, nothing is emitted and the book already on screen stays in place.
     */
    private fun fetchBookById(bookId: String) {
        viewModelScope.safeLaunch {
            fetchBookByIdUseCase(bookId).getOrNull()?.let { book ->
                _contentFlow.emit(Result.success(book))
            }
        }
    }

    /**
     * The flag is set before anything is emitted, so a later openBook reports the attribution
     * event. For example, a book with id "b1" is shown at once and replaced only if fetching "b1"
     * succeeds.
     */
    fun setupAttributionBook(book: Book) {
        viewModelScope.safeLaunch {
            isAttributionBookSetup = true

            // Emit the book data immediately for UI display
            _contentFlow.emit(Result.success(book))

            // Log the question shown event right away since we already have the book data
            questionAnalytics.logQuestionShown(
                "read_now_attribution",
                book.name ?: "",
                "start reading / close",
                null,
                "option",
            )

            // Then fetch the full book info in the background using the bookId
            val bookId = book.bookId
            // With a null id, the supplied book stays as the final content. fetchBookById starts
            // its own coroutine, so this step does not wait for it.
            if (bookId != null) {
                fetchBookById(bookId)
            }
        }
    }

    fun setFastOnboardingFinished() {
        viewModelScope.safeLaunch {
            // The flag is written only when the use case returns true, and apply() saves it
            // asynchronously.
            if (isStartAdditionalFastOnboardingUseCase()) {
                configPref.sharedPref.edit().putBoolean("campaign_on_boarding_displayed", true).apply()
            }
        }
    }

    fun openBook(source: Int) {
        viewModelScope.safeLaunch {
            // With no loaded book, the method stops here and nothing is logged or emitted.
            val book = _contentFlow.value.data ?: return@safeLaunch

            // The resolved chapter number is widened to Long for the handler call.
            val chapterNum = resolveChapterNumByChapterIdUseCase(book).toLong()

            // A missing name or book id is replaced with "default" before the handler is called.
            discoverGraphNodesHandler.openReaderFromSection(
                "AppOpenRecommendation",
                book.name ?: "default",
                chapterNum,
                book.bookId ?: "default",
            )

            // Send appropriate read_now analytics event based on flow
            if (isAttributionBookSetup) {
                // The option text sent here is identical on both branches.
                logReadNowAttributionQuestionAnswered("Start Reading")
            } else {
                logReadNowQuestionAnswered("Start Reading")
            }

            // Navigation destination id paired with the reader arguments
            _navigationFlow.emit(
                Result.success(
                    R.id.read_activity to
                        bundleOf(
                            "book" to book,
                            "chapterId" to null,
                            "source" to source,
                        ),
                ),
            )
        }
    }
}
