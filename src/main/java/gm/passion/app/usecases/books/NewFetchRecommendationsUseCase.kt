/*
 * Returns recommendations for a place type and input book ids, checking a local store keyed by
 * both before asking the books repository. A fresh result is saved under the same keys, and all
 * work runs on the data source's IO dispatcher.
 */
package gm.passion.app.usecases.books

import gm.passion.app.data.Response
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.models.Book
import gm.passion.app.recommendations.RecommendationLocalDataSource
import gm.passion.app.util.extensions.toFailureResponse
import gm.passion.v2.type.PlaceType
import kotlinx.coroutines.withContext

class NewFetchRecommendationsUseCase(
    private val recommendationLocalDataSource: RecommendationLocalDataSource,
    private val booksRepo: BooksRepo,
) {
    suspend fun fetchRecommendedBooks(
        placeType: PlaceType,
        inputBooksIds: List<String>,
    ): Response<List<Book>> {
        return withContext(recommendationLocalDataSource.ioDispatcher) {
            // The lookup uses the input ids with placeType.rawValue, so a hit must match both. A
            // non-null result, even an empty one, is returned without a fetch.
            val localRecommendations = recommendationLocalDataSource.getUserRecommendedBooksFromLocalStorage(
                inputBooksIds,
                placeType.rawValue,
            )
            localRecommendations?.let { books ->
                Response(books)
            } ?: kotlin.run {
                val bookIds = booksRepo.fetchRecommendations(
                    placeType,
                    inputBooksIds,
                ).getOrNull()

                if (bookIds.isNullOrEmpty()) {
                    // Returns from the whole withContext block, so a failed or empty fetch is not
                    // cached.
                    return@withContext "Recommendations list is empty".toFailureResponse()
                }

                // Saved with the same ids and rawValue used for the lookup, so the next call with
                // these inputs is served locally.
                recommendationLocalDataSource.saveUserRecommendedBooksToLocalStorage(
                    bookIds,
                    inputBooksIds,
                    placeType.rawValue,
                )

                Response(bookIds)
            }
        }
    }
}
