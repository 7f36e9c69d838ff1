/*
 * Loads recommended books with their first chapter for the genres the user picked during
 * onboarding, then publishes them through a replaying shared flow. Book ids from the matching
 * onboarding genres are merged, deduplicated and fetched. The result is cached in _cachedList, and
 * requestState keeps two loads from overlapping.
 */
package gm.passion.app.domain.usecases.onboarding

import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.genre.GenreRepo
import gm.passion.app.models.BookWrapperWithChapter
import gm.passion.app.models.Genre
import gm.passion.app.usecases.genres.GetSelectedGenresIdsUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FetchFirstChapterRecBooksUseCase @Inject constructor(
    private val booksRepo: BooksRepo,
    private val genreRepo: GenreRepo,
    private val getSelectedGenresIds: GetSelectedGenresIdsUseCase
) {
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
    private var requestState: Result<Boolean>? = null
    var _cachedList: List<BookWrapperWithChapter> = emptyList()

    /**
     * replay = 1 lets a collector that subscribes later still receive the last emitted list.
     */
    private val _sharedFlow = MutableSharedFlow<List<BookWrapperWithChapter>>(replay = 1)
    val bookWrapperState: SharedFlow<List<BookWrapperWithChapter>> = _sharedFlow

    operator fun invoke() {
        // Calls made while a load is running are ignored. Before the first call, and after a
        // success or an error, a new load starts.
        if (requestState?.status != Status.Loading) {
            requestState = Result.loading()
            scope.launch {
                val job = scope.async {
                    val selectedGenres: List<String> =
                        getSelectedGenresIds().getOrNull().orEmpty()

                    val onboardingGenres: List<Genre>? =
                        withContext(genreRepo.ioDispatcher) { genreRepo.fetchOnBoardingList() }
                            .filter { it.genreId in selectedGenres }

                    val planedListOfAllBookIds: ArrayList<String> = ArrayList()
                    onboardingGenres?.forEach {
                        planedListOfAllBookIds.addAll(it.bookUIds)
                    }

                    // distinct() removes ids shared by genres, so [a, b] and [b, c] give [a, b,
                    // c]. A failed repository result becomes an empty list.
                    _cachedList = getFirstChapterRecBooks(planedListOfAllBookIds.distinct())
                        .orEmpty()

                }

                // A failure inside async surfaces here and is caught. In that case _cachedList
                // keeps its previous value.
                val outcome = runCatching { job.await() }
                requestState = if (outcome.isSuccess) {
                    Result.success(true)
                } else {
                    Result.error("")
                }
                // Every finished attempt emits, successful or not.
                _sharedFlow.emit(_cachedList)
            }
        }
    }


    private suspend fun getFirstChapterRecBooks(idsList: List<String>?): List<BookWrapperWithChapter>? {
        idsList ?: return null
        return booksRepo.fetchRecBookWithFirstChapterByIds(idsList)
            .getOrNull()?.map {
                BookWrapperWithChapter(it, readLater = false)
            }
    }

}
