/*
 * Returns recommended books, preferring the list held by the local data source and otherwise
 * fetching from the books repository with the given reading list. A fetched result is saved
 * locally, so later calls read it without a fetch.
 */
package gm.passion.app.usecases.books

import gm.passion.app.data.Response
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.models.Book
import gm.passion.app.recommendations.RecommendationLocalDataSource
import gm.passion.app.util.extensions.toFailureResponse

class GetLocalRecommendedBooksUseCase(
    private val booksRepo: BooksRepo,
    private val recommendationLocalDataSource: RecommendationLocalDataSource,
) {
    suspend operator fun invoke (readingList: ArrayList<String>): Response<List<Book>> {
        val localRecommendations = recommendationLocalDataSource.getUserRecommendedBooksFromLocalStorage()
        // A non-null local result is returned as is, even when empty; only null falls through to
        // the repository.
        return localRecommendations?.let { books ->
            Response(books)
        } ?: kotlin.run {
            val bookIds = booksRepo.fetchUserSessionalRecommendationBooks(readingList)
            val books = bookIds.getOrNull()
            // A failed fetch (getOrNull gives null) and an empty list both end here, and nothing
            // is cached.
            if (books.isNullOrEmpty()) {
                return "Recommendations list is empty".toFailureResponse()
            }
            // Cache the fetched recommendations for the next call
            recommendationLocalDataSource.saveUserRecommendedBooksToLocalStorage(books)
            Response(books)
        }
    }
}
