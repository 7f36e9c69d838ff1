/*
 * Backs an onboarding recommended-books screen. It exposes a book-list result flow that starts in
 * the loading state. It also logs a step-completed analytics event tagged with the current book
 * number.
 */
package gm.passion.app.ui.onboarding.books

import android.app.Application
import android.content.Context
import gm.passion.app.data.Result
import gm.passion.app.models.Book
import af.AppViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import od.OfferTracker
import nd.ScreensAnalytics
import je.OnBoardingHolder
import vh.MutableResultLiveData

class RecBooksListViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val holder: OnBoardingHolder,
    private val analytics: OfferTracker,
    screensAnalytics: ScreensAnalytics
) : AppViewModel(context.applicationContext as Application) {

    private val mutableBooksResult = MutableStateFlow<Result<List<Book>>>(
        Result.loading()
    )
    val booksResult: StateFlow<Result<List<Book>>> get() = mutableBooksResult

    private val mutableSaveResult = MutableResultLiveData<Result<Boolean>>()
    /**
     * This value is read when logStepCompleted runs, so callers set it before logging. It stays 0
     * until set.
     */
    var bookNumber: Int = 0

    /**
     * Sends the book number and the fixed type "book_recommended" as event parameters. For
     * example, with bookNumber 2 the parameters are book_num=2 and type=book_recommended.
     */
    fun logStepCompleted() {
        analytics.logger.logEvent(
            "onboarding_step_completed",
            mapOf("book_num" to bookNumber, "type" to "book_recommended")
        )
    }

}
