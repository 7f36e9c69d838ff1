/*
 * Marks a stored chapter as having sent its unlock action to analytics and writes the row back;
 * unknown ids are skipped.
 */
package gm.passion.app.usecases.chapters

import gm.passion.app.util.extensions.e

import gm.passion.app.domain.dao.MyChapterDao

class SaveUnlockChapterEventSentUseCase(
    val myChaptersDao: MyChapterDao
) {

    suspend operator fun invoke(chapterId: String) {
        try {
            myChaptersDao.getByChapterId(chapterId)?.let {
                it.isSentUnlockActionToAnalytic = true

                myChaptersDao.insert(it)
            }
        } catch (ex: Exception) {
            ex.e()
        }
    }
}
