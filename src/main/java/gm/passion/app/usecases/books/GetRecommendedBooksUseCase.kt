/*
 * Builds the reading list from the user's profile and passes it to
 * GetLocalRecommendedBooksUseCase, which chooses between cached and fetched recommendations.
 */
package gm.passion.app.usecases.books

import gm.passion.app.data.Response
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.Book

class GetRecommendedBooksUseCase(
    private val profileManager: ProfileManager,
    private val getLocalRecommendedBooksUseCase: GetLocalRecommendedBooksUseCase,
) {
    suspend operator fun invoke(): Response<List<Book>> {
        // Keeps entries whose progress is below 100 or null: 40 and null stay, 100 is dropped. The
        // map keys become the reading list.
        val currentlyReadingBooks = profileManager.getProfile().getOrNull()
            ?.booksReading
            ?.filter { element ->
                element.value.progress?.let { progress -> progress < 100 }
                    ?: true
            }
            ?.toList()
            ?.map { element ->
                element.first
            }
        // A missing profile or reading map gives an empty list, not an error.
        return getLocalRecommendedBooksUseCase(
            readingList = currentlyReadingBooks.orEmpty().toCollection(ArrayList()))
    }
}
