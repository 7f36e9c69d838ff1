/*
 * Picks the recommended books for the current user. When the optimized-recommendations config is
 * enabled, the work goes wholly to GetRecommendedBooksUseCase; otherwise unfinished book IDs from
 * the profile are sent to fetchOnlyRecBooksByIds, and the IDs it returns are loaded with
 * fetchBooksByIds.
 */
package gm.passion.app.usecases.books

import gm.passion.app.data.Response
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.Book
import gm.passion.app.domain.providers.ShowOptimizedUserRecommendationsConfigProvider
import javax.inject.Inject

class GetAllRecommendedBooksUseCase @Inject constructor(
    private val profileManager: ProfileManager,
    private val booksRepo: BooksRepo,
    private val showOptimizedUserRecommendationsConfigProvider: ShowOptimizedUserRecommendationsConfigProvider,
    private val getRecommendedBooksUseCase: GetRecommendedBooksUseCase
) {
    /**
     * On success the result wraps a List<Book>; a missing profile or a failed fetch gives a
     * Response holding an empty string list instead of an error.
     */
    suspend operator fun invoke(): Response<*> {
        val state = showOptimizedUserRecommendationsConfigProvider.provideConfig()
        if (state.enabled) {
            return getRecommendedBooksUseCase()
        }

        val userProfile = profileManager.getProfile().getOrNull()

        // Only books the user has not finished yet
        val readingBooksForRecommended: MutableList<String> = mutableListOf()
        userProfile?.booksReading?.forEach {
            // Null progress counts as 0, so a book at null or 99 qualifies and one at 100 is
            // skipped.
            if ((it.value.progress ?: 0) < 100) {
                readingBooksForRecommended.add(it.key)
            }
        }
        val response = booksRepo.fetchOnlyRecBooksByIds(ArrayList(readingBooksForRecommended))
        val books = response.getOrNull() ?: return Response<List<String>>(listOf<String>())

        return booksRepo.fetchBooksByIds(books).getOrNull()?.let {
            Response<List<Book>>(it)
        } ?: Response<List<String>>(listOf<String>())
    }
}
