/*
 * Decides whether a paid chapter should show a reading ad banner, and first makes sure a local
 * MyChapter row exists for that chapter. The config flag, the chapter's free status and the
 * non-paying check must all pass for a true result.
 */
package gm.passion.app.domain.usecases.ads

import gm.passion.app.util.extensions.e

import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.domain.dao.MyChapterDao
import gm.passion.app.domain.providers.ReadingAdsBannerConfigProvider
import gm.passion.app.models.Chapter
import gm.passion.app.models.entity.MyChapter

class IsEligibleForShowReadingAdsUseCase(
    private val readingAdsBannerConfigProvider: ReadingAdsBannerConfigProvider,
    private val myChaptersDao: MyChapterDao,
    private val isUserNonPayingUseCase: IsUserNonPayingUseCase
) {

    suspend operator fun invoke(chapter: Chapter): Boolean {
        return try {
            val showAdsBanner = readingAdsBannerConfigProvider.provideConfig().show
            val myChapter = myChaptersDao.getByChapterId(chapter.chapterId)
            // Only a chapter with no stored row gets a new one, with bookId -1, zero positions and
            // locked when the chapter is not free; an existing row is left unchanged.
            if (myChapter == null) {
                myChaptersDao.insert(
                    MyChapter(
                        bookId = -1,
                        bookUid = chapter.bookUid,
                        chapterId = chapter.chapterId,
                        scrollPosition = 0,
                        pagePosition = 0,
                        finished = false,
                        locked = !chapter.isFree,
                        isBannerAdClaimed = false
                    )
                )
            }
            // The insert above runs whatever this returns; a free chapter yields false even when
            // the config flag is on.
            return showAdsBanner
                    && !chapter.isFree
                    && isUserNonPayingUseCase()
        } catch (e: Exception) {
            // Any exception from the config, the DAO or the paying check is logged and counts as
            // not eligible.
            e(e)
            false
        }
    }
}
