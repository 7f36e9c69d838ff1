/*
 * Holds recommended-book previews for an onboarding screen. A read-only StateFlow exposes the
 * loading, success or error result, and a separate preview list serves lookups by index. The
 * previews start empty, so previewAt returns null until they are replaced.
 */
package gm.passion.app.ui.onboarding.books

import android.content.Context
import android.app.Application
import gm.passion.app.data.Result
import gm.passion.app.models.OnBoardingBookPreview
import af.AppViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import od.OfferTracker
import nd.ScreensAnalytics
import je.OnBoardingHolder
import be.GenreRepository

class RecBooksList3ViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val analytics: OfferTracker,
    private val holder: OnBoardingHolder,
    private val genreRepo: GenreRepository,
    private val screensAnalytics: ScreensAnalytics
) : AppViewModel(context.applicationContext as Application) {
    private var position = 0

    private val mutableBooksResult = MutableStateFlow<Result<List<OnBoardingBookPreview>>>(
        Result.loading()
    )
    val booksResult: StateFlow<Result<List<OnBoardingBookPreview>>> get() = mutableBooksResult
    /**
     * previewAt reads this list, not the value in booksResult, so lookups reflect only what is
     * stored here.
     */
    private var previews: List<OnBoardingBookPreview> = mutableListOf()

    /**
     * Returns null for an index past the end: with 3 previews, index 2 gives the third preview and
     * index 3 gives null. With an empty list, size - 1 is -1, so index 0 also gives null.
     */
    fun previewAt(index: Int): OnBoardingBookPreview? {
        return if (index <= previews.size - 1) {
            previews[index]
        } else {
            null
        }
    }
}
