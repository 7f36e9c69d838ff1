/*
 * Takes a book out of the user's books: a matching local row is reset and saved, then its progress
 * is removed from the profile.
 */
package gm.passion.app.usecases.library

import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.profile.ProfileManager

class RemoveFromMyBooksUseCase(private val profileManager: ProfileManager, private val dao: MyBookDao) {
    suspend operator fun invoke(bookUid: String) {
        val book = dao.getByBookUid(bookUid)
        book?.let {
            book.isInMyBooks = false
            book.currentChapterId = null
            book.lastChapterScrollPosition = null
            book.totalBookProgress = null
            book.timestampUnlockChapter = null
            book.isReminderSet = false
            dao.update(book)
        }
        // Runs even when no local row exists, so profile progress is cleared either way.
        profileManager.removeBookProgress(bookUid)
    }
}
