/*
 * True only when the chapter's local record exists with finished set to true; a missing row gives
 * false.
 */
package gm.passion.app.usecases.chapters

import gm.passion.app.domain.dao.MyChapterDao

import javax.inject.Inject

class IsChapterFinishedUseCase @Inject constructor(
    private val myChapterDao: MyChapterDao
) {
    suspend operator fun invoke(chapterId: String): Boolean {
        return myChapterDao.getByChapterId(chapterId)?.finished == true
    }
}
