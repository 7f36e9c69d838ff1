/*
 * Records a chapter's listen progress by loading its stored row, setting the new value and
 * inserting the row again.
 */
package gm.passion.app.usecases.chapters

import gm.passion.app.util.extensions.e

import gm.passion.app.domain.dao.MyChapterDao

class SaveChapterListenProgressUseCase(
    val myChaptersDao: MyChapterDao
) {

    suspend operator fun invoke(
        chapterId: String,
        listenProgress: Long
    ) {
        try {
            // When no row exists for this id, nothing is saved and no row is created.
            myChaptersDao.getByChapterId(chapterId)?.let {

                it.listenProgress = listenProgress

                myChaptersDao.insert(it)
            }
        } catch (ex: Exception) {
            ex.e()
        }
    }
}
