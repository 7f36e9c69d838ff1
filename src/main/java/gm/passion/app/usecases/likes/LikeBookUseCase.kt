/*
 * Marks a book as liked. It updates the saved row found by the book's bookId, or inserts a new
 * liked row when none is found, and returns that row.
 */
package gm.passion.app.usecases.likes

import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.models.Book
import gm.passion.app.models.entity.MyBook

class LikeBookUseCase(private val dao: MyBookDao) {
    suspend operator fun invoke(book: Book): MyBook {
        val existing = dao.getByBookUid(book.bookId.orEmpty())
        if (existing != null) {
            existing.isLiked = true
            dao.update(existing)
            return existing
        }
        // The new row stores book.bookId as uid and book.id as bookId, and a null chapter count
        // becomes 0.
        val liked = MyBook(
            bookId = book.id,
            isInMyBooks = false,
            isLiked = true,
            totalChapters = book.chaptersCount ?: 0,
            isFavorite = false,
            uid = book.bookId,
        )
        dao.insert(liked)
        return liked
    }
}
