/*
 * Backs the onboarding screen for favourite books. It exposes a StateFlow of the loaded books,
 * which starts in the loading state. Two LiveData values publish the selected book and a favourite
 * flag. selectBook reads the cached favoriteBooks list by position, asks bookRepo whether that
 * book is a favourite, and posts both together as a SelectedBook.
 */
package gm.passion.app.ui.onboarding.favorites

import android.app.Application
import android.content.Context
import androidx.appcompat.widget.x_2
import androidx.lifecycle.LiveData
import gm.passion.app.data.Result
import gm.passion.app.models.SelectedBook
import gm.passion.app.models.responses.OnboardingFavBook
import af.AppViewModel
import de.ConfigPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nd.ScreensAnalytics
import od.OfferTracker
import td.ScreenProvider
import vh.MutableResultLiveData
import q6.FavoriteBookStore
import je.OnBoardingHolder

class FavoriteBooksViewModel(
    context: Context,
    configPref: ConfigPreferences,
    private val remoteConfigProvider: ScreenProvider,
    toolbarHelper: x_2,
    private val analytics: OfferTracker,
    private val bookRepo: FavoriteBookStore,
    private val holder: OnBoardingHolder,
    private val screensAnalytics: ScreensAnalytics
) : AppViewModel(context.applicationContext as Application) {

    private val mutableBooksResult = MutableStateFlow<Result<List<OnboardingFavBook>>>(
        Result.loading()
    )
    val booksResult: StateFlow<Result<List<OnboardingFavBook>>> get() = mutableBooksResult

    private val mutableSelectedBook = MutableResultLiveData<SelectedBook>()
    val selectedBook: LiveData<SelectedBook?> get() = mutableSelectedBook

    private val mutableIsFavorite = MutableResultLiveData<Boolean>()
    val isFavorite : LiveData<Boolean?> get() = mutableIsFavorite
    /**
     * Starts empty. selectBook indexes into this list, so it must hold the books shown on screen
     * before any selection.
     */
    private var favoriteBooks: List<OnboardingFavBook> = emptyList()

    /**
     * A position outside favoriteBooks throws IndexOutOfBoundsException; with the initial empty
     * list, any position throws. postValue hands the value to the main thread, so observers
     * receive it asynchronously and this method can run on any thread.
     */
    fun selectBook(position: Int) {
        val onboardingBook = favoriteBooks[position]
        val isFavorite = bookRepo.isFavorite(onboardingBook)
        val selectedBook = SelectedBook(onboardingBook, isFavorite)
        mutableSelectedBook.postValue(selectedBook)
    }

}
