/*
 * Clears the read-later mark on a stored book row.
 */
package gm.passion.app.usecases.books

import gm.passion.app.domain.dao.MyBookDao

class DeleteBookFromReadLaterUseCase(
    private val dao: MyBookDao
) {
    suspend operator fun invoke(bookUid: String) {
        // When no row exists for the uid, nothing happens, and no row is created.
        val myBook = dao.getByBookUid(bookUid) ?: return
        myBook.isInReadLater = false
        dao.update(myBook)
    }
}
