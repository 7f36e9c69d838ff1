/*
 * Backs the onboarding book promotion screen. A book list is published through a StateFlow that
 * starts loading. The companion's trackClosingFirstChapter turns the cached list and current book
 * into a book_recommended analytics event. That function reads the private books and currentBook
 * fields, so both must be set before it is called, or it returns without tracking.
 */
package gm.passion.app.ui.onboarding_promotion

import af.AppViewModel
import android.app.Application
import androidx.appcompat.widget.x_2
import androidx.lifecycle.LiveData
import gm.passion.app.data.Result
import gm.passion.app.models.Book
import md.AnalyticsTracker
import sd.OnBoardingSharedPref
import de.ConfigPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nd.ScreensAnalytics
import vh.MutableResultLiveData
import zd.BooksRepository

class OnboardingPromoteBookViewModel(
    application: Application,
    private val onBoardingSharedPref: OnBoardingSharedPref,
    private val configSharedPref: ConfigPreferences,
    private val analyticsTracker: x_2,
    private val booksRepo: BooksRepository,
    private val screensAnalytics: ScreensAnalytics
) : AppViewModel(application.applicationContext as Application) {

    private var books: List<Book>? = null
    private var currentBook: Book? = null

    private val mutableBooks = MutableStateFlow<Result<List<Book>>>(Result.loading())
    val booksState: StateFlow<Result<List<Book>>> = mutableBooks

    val bookResult: LiveData<Result<Book>> = MutableResultLiveData<Result<Book>>()

    companion object {

        // Sends nothing unless a current book is set and the list is non-empty. A missing name on
        // any book used is sent as an empty string.
        fun trackClosingFirstChapter(model: OnboardingPromoteBookViewModel) {
            if (model.currentBook == null) return

            val list = model.books?.takeIf { it.isNotEmpty() } ?: return
            val currentBook = model.currentBook!!

            val bookName1 = list.first().name ?: ""
            // Null means the list has fewer than two books, and then the second name key is left
            // out. With one book, only book_recommended_name1 is sent. With three, the third is
            // ignored.
            val bookName2 = if (list.size >= 2) list[1].name ?: "" else null

            val map = mutableMapOf<String, Any?>(
                "book_id" to currentBook.id,
                "book_name" to (currentBook.name ?: ""),
                "book_recommended_name1" to bookName1,
                "type" to "closing_first_chapter"
            )
            if (bookName2 != null) {
                map["book_recommended_name2"] = bookName2
            }

            (model.analyticsTracker.a as AnalyticsTracker).track(
                "book_recommended",
                map
            )
        }
    }
}
