/*
 * Fetches the books a given book lists as recommended, on the IO dispatcher, and gives an empty
 * list when it lists none or the fetch yields nothing.
 */
package gm.passion.app.usecases.books

import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.models.Book

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FetchRecommendedBooksUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val booksRepo: BooksRepo
) {
    suspend fun fetchRecommendedBooks(book: Book): gm.passion.app.data.Response<List<Book>> =
        withContext(ioDispatcher) {
            // Blank ids are removed, so ["a", "", " "] becomes ["a"].
            val bookIds = book.recommendedBooks
                ?.filter { it.isNotEmpty() && it.isNotBlank() }

            // A null list, or one emptied by the filter, skips the repository call entirely.
            if (bookIds.isNullOrEmpty()) {
                gm.passion.app.data.Response(emptyList<Book>())
            } else {
                val fetchResponse = booksRepo.fetchBooksByIds(bookIds)
                val data = fetchResponse.getOrNull()
                if (data != null) {
                    gm.passion.app.data.Response(data)
                } else {
                    gm.passion.app.data.Response(emptyList<Book>())
                }
            }
        }
}
