package gm.passion.app.usecases.books

import gm.passion.app.data.Response
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.ShowOptimizedUserRecommendationsConfigProvider
import javax.inject.Inject

class GetAllRecommendedBooksUseCase @Inject constructor(
    private val profileManager: ProfileManager,
    private val booksRepo: BooksRepo,
    private val showOptimizedUserRecommendationsConfigProvider: ShowOptimizedUserRecommendationsConfigProvider,
    private val getRecommendedBooksUseCase: GetRecommendedBooksUseCase
) {
    suspend operator fun invoke(): Response<*> {
        val state = showOptimizedUserRecommendationsConfigProvider.provideConfig()
        if (state.enabled) {
            return getRecommendedBooksUseCase()
        }

        val userProfile = profileManager.getProfile().orNull

        // Only books the user has not finished yet
        val readingBooksForRecommended: MutableList<String> = mutableListOf()
        userProfile?.booksReading?.forEach {
            // A null progress counts as 0, so the book is kept; only progress of 100 or more
            // excludes it.
            if ((it.value.progress ?: 0) < 100) {
                readingBooksForRecommended.add(it.key)
            }
        }
        val response = booksRepo.fetchOnlyRecBooksByIds(readingBooksForRecommended)
        // A failed lookup returns an empty list instead of an error, so callers can't tell failure
        // from no results.
        val books = response.orNull ?: return Response(listOf<String>())

        // The ids returned by the first call are fetched again as full book records.
        return booksRepo.fetchBooksByIds(books).orNull?.let {
            Response(it)
        } ?: Response(listOf<String>())
    }
}
