/*
 * Keeps the highest scroll progress seen for a stored chapter, then writes the row back.
 */
package gm.passion.app.usecases.chapters

import gm.passion.app.util.extensions.e

import gm.passion.app.domain.dao.MyChapterDao

class SaveChapterMaxScrollProgressUseCase(
    val myChaptersDao: MyChapterDao
) {

    suspend operator fun invoke(
        chapterId: String,
        scrollProgress: Float
    ) {
        try {
            myChaptersDao.getByChapterId(chapterId)?.let {
                // Only a larger value replaces the stored one: with 0.6 stored and 0.4 passed in,
                // 0.6 stays, though the row is still inserted again.
                if (it.maxScrollProgress == null || it.maxScrollProgress!! < scrollProgress) {
                    it.maxScrollProgress = scrollProgress
                }

                myChaptersDao.insert(it)
            }
        } catch (ex: Exception) {
            ex.e()
        }
    }
}
