/*
 * Records that the like prompt was dismissed for a book, either by setting the flag on the saved
 * row found by bookId or by inserting a new row with it set.
 */
package gm.passion.app.usecases.likes

import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.models.Book
import gm.passion.app.models.entity.MyBook

class MarkBookLikeDismissedUseCase(private val dao: MyBookDao) {
    suspend operator fun invoke(book: Book) {
        val existing = dao.getByBookUid(book.bookId.orEmpty())
        if (existing != null) {
            // Only the dismissed flag changes here, so an existing liked state is kept.
            existing.isLikeDismissed = true
            dao.update(existing)
        } else {
            dao.insert(
                MyBook(
                    bookId = book.id,
                    isInMyBooks = false,
                    isLiked = false,
                    isLikeDismissed = true,
                    totalChapters = book.chaptersCount ?: 0,
                    isFavorite = false,
                    uid = book.bookId,
                )
            )
        }
    }
}
