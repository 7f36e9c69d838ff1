/*
 * Loads the books that were recommended during onboarding and publishes them on contentState as a
 * loading, success or error Result. fetchData reads a colon-separated id string from onboarding
 * shared preferences and fetches those books from the repository. It keeps the book whose bookId
 * matches the given id as readBook, and the other matches as recommendations. If no recommendation
 * remains, it falls back to the first available book. On a successful fetch it stores the list in
 * userRecBooks, may log a "book_recommended" analytics event, and emits the list.
 */
package gm.passion.app.ui.old_screens.onboarding_promotion

import android.app.Application
import androidx.lifecycle.viewModelScope
import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data.offline.OnBoardingConfigSharedPref
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.usecases.AvailableBooksUseCase
import gm.passion.app.models.Book
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OnboardingPromoteBookViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    context: Application,
    private val onBoardingSharedPref: OnBoardingConfigSharedPref,
    private val configSharedPref: ConfigSharedPref,
    private val analytics: NavigationAnalytics,
    private val booksRepo: BooksRepo,
    val screensAnalytics: ScreensAnalytics,
    private val availableBooksUseCase: AvailableBooksUseCase,
) : BaseAndroidViewModel(context.applicationContext as Application) {
    val navigationState = SingleLiveEvent<Result<Book>>()
    private val _contentFlow = MutableStateFlow(Result.Companion.loading<List<Book>>())
    val contentState: StateFlow<Result<List<Book>>> = _contentFlow

    /**
     * These are set inside fetchData's coroutine and are not reset at the start of a new call. A
     * later fetch with no matching book or a failed fetch leaves the earlier values in place.
     */
    var readBook: Book? = null
    var userRecBooks: List<Book>? = null

    fun fetchData(bookId: String) {
        viewModelScope.launch(ioDispatcher) {
            val context = getApplication<Application>().applicationContext
            // Loading is emitted first, so observers see the reset before the result arrives. Each
            // call launches a separate coroutine on ioDispatcher.
            _contentFlow.value = Result.Companion.loading()

            val recs = mutableListOf<Book>()
            val booksRecStrings =
                onBoardingSharedPref.sharedPref.getString("key_onboarding_book_recs", null)
            // Raw split is used for matching, the non-blank ids for fetching
            val booksRecSplit = booksRecStrings?.split(":")
            // Blank pieces are dropped before fetching. For example, "12::34:" splits into ["12",
            // "", "34", ""] and yields the ids ["12", "34"].
            val booksRecIds =
                booksRecSplit?.filter {
                    it.isNotBlank()
                } ?: emptyList()
            val bookRecomsResult = booksRepo.fetchBooksByIds(booksRecIds)
            // A fetched book counts when either its id or its bookId, as a string, appears among
            // the raw split pieces.
            bookRecomsResult.getOrNull()?.apply {
                forEach { book ->
                    if (booksRecSplit?.contains(book.id.toString()) == true ||
                        booksRecSplit?.contains(book.bookId.toString()) == true
                    ) {
                        // The book the user came from is kept out of the recommendations and
                        // remembered separately.
                        if (book.bookId != bookId) {
                            recs.add(book)
                        } else {
                            readBook = book
                        }
                    }
                }
            }
            // This fallback runs even when the fetch failed, but its list is published only on
            // success.
            if(recs.isEmpty()) {
                availableBooksUseCase.fetchAvailableBooks().apply {
                    this.firstOrNull()?.let { book ->
                        recs.add(book)
                    }
                }
            }

            // On failure, userRecBooks keeps its previous value and only a network error message
            // is emitted.
            if (bookRecomsResult.isSuccess) {
                userRecBooks = recs
                // The event is logged only when a read book was matched and at least one
                // recommendation exists.
                readBook?.let { rb ->
                    if (userRecBooks?.isNotEmpty() == true) {
                        val rec1 = userRecBooks?.get(0)?.name ?: ""
                        // rec2 is null when there are fewer than two recommendations, which leaves
                        // "book_recommended_name2" out. For example, a single fallback book logs
                        // only name1.
                        val rec2 = if ((userRecBooks?.size ?: 0) >= 2) userRecBooks?.get(1)?.name ?: "" else null
                        val bookId = rb.bookId ?: ""
                        val bookName = rb.name ?: ""
                        val params = mutableMapOf(
                            "book_id" to bookId,
                            "book_name" to bookName,
                            "book_recommended_name1" to rec1,
                            "type" to "closing_first_chapter",
                        )
                        if (rec2 != null) {
                            params["book_recommended_name2"] = rec2
                        }
                        analytics.analytics.logEvent(
                            "book_recommended",
                            (params)
                        )
                    }
                }
                _contentFlow.value = Result.Companion.success(recs)
            } else {
                _contentFlow.value = Result.Companion.error(context.getString(R.string.error_network))
            }
        }
    }
}
