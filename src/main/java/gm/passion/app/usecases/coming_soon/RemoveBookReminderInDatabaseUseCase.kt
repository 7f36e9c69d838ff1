/*
 * Turns off the reminder flag for a book in the local database, running on the IO dispatcher. An
 * existing row keeps its other fields and only has the flag cleared before update; a missing row
 * is inserted with every flag false.
 */
package gm.passion.app.usecases.coming_soon

import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.models.Book
import gm.passion.app.models.entity.MyBook
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RemoveBookReminderInDatabaseUseCase @Inject constructor(
    @Named("IO") private val ioDispatcher: CoroutineDispatcher,
    private val dao: MyBookDao,
) {
    suspend operator fun invoke(book: Book) {
        withContext(ioDispatcher) {
            // A null bookId is looked up as the empty string.
            val storedBook = dao.getByBookUid(book.bookId ?: "")
            if (storedBook == null) {
                // The chapter count defaults to 0 when the book has none.
                val bookLoc = MyBook(
                    bookId = book.id,
                    isFavorite = false,
                    totalChapters = book.chaptersCount ?: 0,
                    uid = book.bookId,
                    isInMyBooks = false,
                    isReminderSet = false,
                )
                dao.insert(bookLoc)
            } else {
                storedBook.isReminderSet = false
                dao.update(storedBook)
            }
        }
    }
}
