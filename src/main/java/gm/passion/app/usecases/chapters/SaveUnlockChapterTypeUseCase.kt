/*
 * Saves how a chapter was unlocked. A stored chapter gets its unlockType updated and is inserted
 * again. Otherwise a new row is built from the Chapter and inserted. Exceptions from either path
 * go to e().
 */
package gm.passion.app.usecases.chapters

import gm.passion.app.util.extensions.e

import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.dao.MyChapterDao
import gm.passion.app.models.Chapter
import gm.passion.app.models.entity.MyChapter

class SaveUnlockChapterTypeUseCase(
    val myChaptersDao: MyChapterDao,
    val myBooksDao: MyBookDao
) {

    suspend operator fun invoke(
        chapter: Chapter,
        unlockType: String
    ) {
        try {
            val myChapter = myChaptersDao.getByChapterId(chapter.chapterId)

            // When no stored row is found, the elvis branch creates one instead.
            myChapter?.let {
                it.unlockType = unlockType
                myChaptersDao.insert(it)
            } ?: addChapterToDatabase(chapter = chapter, unlockType)
        } catch (ex: Exception) {
            ex.e()
        }
    }

    suspend fun addChapterToDatabase(chapter: Chapter, unlockType: String): MyChapter {
        val myBook = myBooksDao.getByBookUid(uid = chapter.bookUid)

        // A new row starts at the book's last chapter scroll position, or at 0 when the book has
        // no stored row.
        val lastChapterScrollPosition = myBook?.lastChapterScrollPosition ?: 0

        // The new row starts at page 0, unfinished and unlocked, and carries the given unlockType.
        return MyChapter(
            bookId = -1L,
            chapterId = chapter.chapterId,
            bookUid = chapter.bookUid,
            scrollPosition = lastChapterScrollPosition,
            pagePosition = 0,
            finished = false,
            locked = false,
            isBannerAdClaimed = false,
            unlockType = unlockType,
        ).also {
            myChaptersDao.insert(it)
        }
    }
}
