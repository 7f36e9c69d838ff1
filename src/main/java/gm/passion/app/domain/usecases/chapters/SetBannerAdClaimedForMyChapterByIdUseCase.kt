/*
 * Marks a stored chapter's banner-ad reward claimed by reloading, flagging and reinserting its
 * record.
 */
package gm.passion.app.domain.usecases.chapters

import gm.passion.app.domain.dao.MyChapterDao

class SetBannerAdClaimedForMyChapterByIdUseCase(private val myChaptersDao: MyChapterDao) {

    suspend operator fun invoke(chapterId: String) {
        // Unknown ids return without writing anything.
        val chapter = myChaptersDao.getByChapterId(chapterId) ?: return
        chapter.isBannerAdClaimed = true
        myChaptersDao.insert(chapter)
    }

}
