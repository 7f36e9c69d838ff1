/*
 * Holds the state of an onboarding book screen. This state is a read-only flow of book previews
 * that starts in the loading state, a position counter that starts at zero, and a book list that
 * is set later. The two analytics trackers are public JVM fields, so callers can log through them
 * directly.
 */
package gm.passion.app.ui.onboarding.books

import android.app.Application
import android.content.Context
import gm.passion.app.data.Result
import gm.passion.app.models.Book
import gm.passion.app.models.OnBoardingBookPreview
import af.AppViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import od.OfferTracker
import nd.ScreensAnalytics
import je.OnBoardingHolder
import be.GenreRepository

class ReadNow2ViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    @JvmField val analytics: OfferTracker,
    private val holder: OnBoardingHolder,
    private val genreRepo: GenreRepository,
    @JvmField val screensAnalytics: ScreensAnalytics
) : AppViewModel(context.applicationContext as Application) {
    private var position = 0

    /**
     * Starts as Result.loading(), so a collector sees the loading state before any previews are
     * published.
     */
    private val mutableBooksResult =
        MutableStateFlow<Result<List<OnBoardingBookPreview>>>(Result.loading())
    val booksResult: StateFlow<Result<List<OnBoardingBookPreview>>> get() = mutableBooksResult

    /**
     * This list must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookList: List<Book>
}
