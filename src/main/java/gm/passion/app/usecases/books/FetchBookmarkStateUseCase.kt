/*
 * Reports whether a book is marked read-later in the local database.
 */
package gm.passion.app.usecases.books

import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.models.Book

class FetchBookmarkStateUseCase(
    private val userSelectionRepo: UserSelectionsRepo
) {
    suspend operator fun invoke(book: Book): Boolean {
        // Returns false when no row matches.
        return userSelectionRepo.db.myBookDao().getByBookUid(book.bookId ?: "")?.isInReadLater
            ?: false
    }
}
