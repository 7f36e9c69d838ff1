/*
 * Reports whether a chapter's banner-ad reward was claimed by reading its stored record.
 */
package gm.passion.app.domain.usecases.chapters

import gm.passion.app.domain.dao.MyChapterDao
import gm.passion.app.models.Chapter

class GetMyChapterBannerRewardClaimStateUseCase(private val myChaptersDao: MyChapterDao) {

    suspend operator fun invoke(chapter: Chapter): Boolean {
        // A chapter with no stored record counts as unclaimed.
        return myChaptersDao
            .getByChapterId(chapterId = chapter.chapterId)
            ?.isBannerAdClaimed
            ?: false
    }
}
