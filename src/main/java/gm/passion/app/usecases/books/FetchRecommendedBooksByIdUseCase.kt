/*
 * Loads the books for a list of ids on the IO dispatcher, and turns a missing result into an empty
 * list.
 */
package gm.passion.app.usecases.books

import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.models.Book

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FetchRecommendedBooksByIdUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val booksRepo: BooksRepo
) {
    suspend fun fetchRecommendedBooks(recommendedIds: List<String>): gm.passion.app.data.Response<List<Book>> =
        withContext(ioDispatcher) {
            val fetchResponse = booksRepo.fetchBooksByIds(recommendedIds)
            val data = fetchResponse.getOrNull()
            // A null from getOrNull gives an empty list, not an error.
            if (data != null) {
                gm.passion.app.data.Response(data)
            } else {
                gm.passion.app.data.Response(emptyList<Book>())
            }
        }
}
