package gm.passion.app.usecases.chapters

import dev.chrisbanes.insetter.e

import gm.passion.app.domain.dao.MyChapterDao

class SaveUnlockChapterEventSentUseCase(
    val myChaptersDao: MyChapterDao
) {

    suspend operator fun invoke(chapterId: String) {
        try {
            // A missing row is skipped rather than created. Exceptions go to e() and are not
            // rethrown.
            myChaptersDao.getByChapterId(chapterId)?.let {
                it.sentUnlockActionToAnalytic = true

                myChaptersDao.insert(it)
            }
        } catch (ex: Exception) {
            ex.e()
        }
    }
}
