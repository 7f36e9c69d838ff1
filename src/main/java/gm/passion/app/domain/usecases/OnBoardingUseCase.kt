/*
 * Holds onboarding choices and turns them into stored book recommendations. Callers fill
 * selectedGenres, then call updateList. In the background, updateList maps the chosen genres to
 * remote-config categories by id, logs onboarding user properties, and saves the categories' book
 * ids to shared preferences. getAllRecommendedBooks separately fetches every book listed by any
 * remote category.
 */
package gm.passion.app.domain.usecases

import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.data.offline.OnBoardingConfigSharedPref
import gm.passion.app.data.remote.RemoteConfigProvider
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.models.Book
import gm.passion.app.models.Genre
import gm.passion.app.models.SelectedGenre

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class OnBoardingUseCase constructor(
    private val analyticsHelper: AnalyticsHelper,
    private val onBoardingSharedPref: OnBoardingConfigSharedPref,
    private val provider: RemoteConfigProvider,
    private val booksRepo: BooksRepo,
    sharedPref: ConfigSharedPref,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Filled by callers, and only entries marked selected are used.
     */
    val selectedGenres = ArrayList<SelectedGenre>()
    var selectedBook: Book? = null
    /**
     * The empty handler discards exceptions from launched work, and SupervisorJob keeps one failed
     * launch from cancelling later ones.
     */
    private val scope =
        CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    /**
     * Keeps one Genre per selected entry whose genreId matches a remote category id and drops
     * unselected or unmatched entries. For example, picking ids a and b when the config lists only
     * b yields one genre, b.
     */
    private suspend fun handleLanguageSelection(
        selectedGenres: List<SelectedGenre>
    ): List<SelectedGenre> {
        val onBoardingConfig = provider.provideOnBoardingConfig()

        // The categories config id is logged only when present, while the flow id is always
        // logged.
        onBoardingConfig.categoriesConfig
            ?.id
            ?.let { configId ->
                analyticsHelper.logUserProperty(
                    "onboarding_categories_config_id", configId
                )
            }

        analyticsHelper.logUserProperty(
            "onboarding_flow", onBoardingConfig.flow.id
        )

        val onboardingCategories =
            onBoardingConfig.categoriesConfig?.onboardingCategories ?: emptyList()

        val newOnboardingGenre = ArrayList<SelectedGenre>()
        for (selectedGenre in selectedGenres) {
            if (!selectedGenre.selected) continue
            val firebaseCategory =
                onboardingCategories.find { selectedGenre.genre.genreId == it.id }
            // Name, emoji and book ids come from the remote category, and the ids are copied into
            // a fresh mutable list, or an empty one when absent.
            val genre = firebaseCategory?.let {
                Genre(
                    -1,
                    it.id,
                    it.name,
                    ArrayList(),
                    it.bookIds?.toMutableList() ?: ArrayList(),
                    it.emoji
                )
            }
            genre?.let {
                newOnboardingGenre.add(SelectedGenre(genre = it, selected = true))
            }
        }

        return newOnboardingGenre
    }

    suspend fun getAllRecommendedBooks(): List<Book> {
        val remoteIds = ArrayList<String>()
        // map runs here only for its side effect, and ids repeated across categories are kept.
        provider.provideOnBoardingConfig().categoriesConfig?.onboardingCategories
            ?.map {
                it.bookIds?.let { bookIds -> remoteIds.addAll(bookIds) }
            }
        // A failed fetch returns an empty list instead of an error.
        val result = booksRepo.fetchBooksByIds(remoteIds).getOrNull()
        return result ?: emptyList()
    }

    fun updateList() {
        scope.launch(ioDispatcher) {
            // An empty selection leaves earlier stored recommendations untouched.
            if (selectedGenres.isEmpty()) return@launch

            // Each book id of a selected genre is followed by ':'
            var bookUIds = ""
            handleLanguageSelection(selectedGenres).forEachIndexed { _, selectedGenre ->
                for (bookUId in selectedGenre.genre.bookUIds) {
                    if (selectedGenre.selected) {
                        // Every entry from handleLanguageSelection is marked selected, so all its
                        // book ids are appended, e.g. x, y giving "x:y:".
                        bookUIds = bookUIds + bookUId + ":"
                    }
                }
            }

            // The string replaces any earlier value under this key, and apply writes it
            // asynchronously.
            onBoardingSharedPref.sharedPref.edit()
                .putString("key_onboarding_book_recs", bookUIds)
                .apply()
        }
    }
}
