/*
 * Marks a book as not liked. It updates the saved row found by the book's bookId, or inserts a new
 * row when none is found, and returns that row.
 */
package gm.passion.app.usecases.likes

import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.models.Book
import gm.passion.app.models.entity.MyBook

class DislikeBookUseCase(private val dao: MyBookDao) {
    suspend operator fun invoke(book: Book): MyBook {
        val existing = dao.getByBookUid(book.bookId.orEmpty())
        if (existing != null) {
            existing.isLiked = false
            dao.update(existing)
            return existing
        }
        // A new row stays out of My Books and favorites, and a null chapter count is stored as 0.
        val liked = MyBook(
            bookId = book.id,
            isInMyBooks = false,
            isLiked = false,
            totalChapters = book.chaptersCount ?: 0,
            isFavorite = false,
            uid = book.bookId,
        )
        dao.insert(liked)
        return liked
    }
}
