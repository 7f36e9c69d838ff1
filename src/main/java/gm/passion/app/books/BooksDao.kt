package gm.passion.app.books

import gm.passion.app.models.BookLocalDTO

/**
 * Books cached per locale in the `Book` table; BooksDao_Impl runs each call on Room.
 */
interface BooksDao {
    suspend fun getBookById(bookId: String?, locale: String): BookLocalDTO?

    suspend fun getBooksByIds(bookIds: List<String>, locale: String): List<BookLocalDTO>

    /** Stores the book, replacing the row that has the same book id. */
    suspend fun insertOrUpdate(book: BookLocalDTO)
}
