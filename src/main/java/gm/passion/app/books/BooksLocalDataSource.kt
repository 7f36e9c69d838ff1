/*
 * Reads and writes locally stored books through BooksDao on the injected IO dispatcher. Each call
 * reads the locale from UserLocaleSharedPref and uses it as part of the data. The read methods
 * return the DAO's DTOs unchanged. saveBooks converts each Book to a DTO for that locale, sets its
 * timestamp, and inserts or updates the books one at a time.
 */
package gm.passion.app.books

import gm.passion.app.domain.UserLocaleSharedPref
import gm.passion.app.models.Book
import gm.passion.app.models.BookLocalDTO
import gm.passion.app.models.toBookLocalDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.time.LocalDateTime

class BooksLocalDataSource(
    val ioDispatcher: CoroutineDispatcher,
    val booksDao: BooksDao,
    val localeSharedPref: UserLocaleSharedPref
) {

    suspend fun getBookById(bookId: String?): BookLocalDTO? = withContext(ioDispatcher) {
        val locale = localeSharedPref.getLocale()
        // The locale is part of the lookup, so a book saved under a different locale is not
        // returned here.
        booksDao.getBookById(bookId, locale)
    }

    suspend fun getBooksByIds(bookIds: List<String>): List<BookLocalDTO> = withContext(ioDispatcher) {
        val locale = localeSharedPref.getLocale()
        return@withContext booksDao.getBooksByIds(bookIds, locale)
    }

    // All books of one batch share the same update timestamp.
    @Suppress("DEPRECATION")
    suspend fun saveBooks(books: List<Book>) = withContext(ioDispatcher) {
        val currentTime = LocalDateTime.now()
        val locale = localeSharedPref.getLocale()
        books.forEach { book ->
            booksDao.insertOrUpdate(
                book.toBookLocalDTO(locale = locale).copy(
                    updatedAt = currentTime
                )
            )
        }
    }
}
