/*
 * Returns a book's audio listening progress. It prefers the locally stored record and otherwise
 * asks the profile manager, then stores that answer locally. The remote call happens only when
 * there is no local progress. Its result, even when null, is written back by update or insert
 * before being returned.
 */
package gm.passion.app.usecases.audio_books

import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.models.Book
import gm.passion.app.models.entity.MyBook
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.shared.profile.data.source.models.MPBookAudioProgress

class FetchLastListenProgressUseCase(
    private val mpProfileManager: MPProfileManager,
    private val myBookDao: MyBookDao
) {
    suspend operator fun invoke(book: Book): MPBookAudioProgress? {
        val myBookLocal = myBookDao.getByBookUid(book.bookId.orEmpty())

        // A local record counts only when listenProgress is set, so a record whose progress is
        // null still falls through to the remote fetch.
        if (myBookLocal?.listenProgress != null) {
            return myBookLocal.run {
                MPBookAudioProgress(
                    bookUid = uid,
                    lastListenChapter = lastListenChapterId,
                    listenProgress = listenProgress,
                    listenChapterDuration = lastListenChapterDuration
                )
            }
        }

        // getOrNull turns a failed fetch into null, so on failure the fields below are written as
        // null and null is returned.
        val audioProgress = mpProfileManager.getAudioBookProgress(
            book.bookId.orEmpty()
        ).getOrNull()

        // An existing record gets all four progress fields overwritten. Without one, a new record
        // marked as in the user's books and not a favourite is inserted.
        myBookLocal?.apply {
            currentChapterId = audioProgress?.lastListenChapter
            lastListenChapterId = audioProgress?.lastListenChapter
            listenProgress = audioProgress?.listenProgress
            lastListenChapterDuration = audioProgress?.listenChapterDuration
            myBookDao.update(this)
        } ?: myBookDao.insert(
            MyBook(
                bookId = book.id,
                uid = book.bookId,
                isFavorite = false,
                totalChapters = book.chaptersCount ?: 0,
                isInMyBooks = true
            ).apply {
                lastListenChapterId = audioProgress?.lastListenChapter
                currentChapterId = audioProgress?.lastListenChapter
                listenProgress = audioProgress?.listenProgress
                lastListenChapterDuration = audioProgress?.listenChapterDuration
            }
        )

        return audioProgress
    }
}
