/*
 * Unlocks a batch of chapters for one book: each chapter gets a stored record marked unlocked with
 * the bulk unlock type, and an unlock counter in shared preferences rises by one. After the loop,
 * the coin charge is deducted once, chapters that were locked beforehand are saved as bought, and
 * the spend is logged to analytics. Any exception is logged and returned as a failed Response
 * instead of being thrown.
 */
package gm.passion.app.domain.usecases.chapters

import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.data.Response
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.domain.dao.MyChapterDao
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.Book
import gm.passion.app.models.ChapterWrapper
import gm.passion.app.models.entity.MyChapter
import gm.passion.app.util.extensions.failure
import timber.log.Timber

class UnlockChaptersBatchUseCase(
    private val profileConfigSharedPref: ProfileConfigSharedPref,
    private val profileManager: ProfileManager,
    private val billingAnalytics: BillingAnalytics,
    private val analyticHelper: AnalyticsHelper,
    private val myChaptersDao: MyChapterDao
) {
    /**
     * A null book returns a failure without touching storage. A null chapter list still deducts
     * totalChargedCoin and returns an empty list.
     */
    suspend fun unlockChapters(book: Book?, chapters: List<ChapterWrapper>?, totalChargedCoin: Int): Response<List<MyChapter>> = try {
        if (book != null) {
            val results = mutableListOf<MyChapter>()
            val chargedChapters = mutableListOf<MyChapter>()
            chapters?.forEach { chapter ->
                val chapterId = chapter.chapter.chapterId
                // An existing record is reused, so its reading positions stay as they were. Only
                // its lock state, unlock type and analytics-sent flag are reset before it is
                // stored again.
                var myChapter = myChaptersDao.getByChapterId(chapterId)
                if (myChapter == null) {
                    myChapter = MyChapter(
                        bookId = -1L,
                        chapterId = chapter.chapter.chapterId,
                        bookUid = chapter.chapter.bookUid,
                        scrollPosition = 0,
                        pagePosition = 0,
                        locked = false,
                        isBannerAdClaimed = false,
                        finished = false,
                        unlockType = "bulk_unlock"
                    )
                    myChaptersDao.insert(myChapter)
                } else {
                    myChapter.apply {
                        locked = false
                        unlockType = "bulk_unlock"
                        isSentUnlockActionToAnalytic = false
                    }
                    myChaptersDao.insert(myChapter)
                }
                // The bought list depends on the incoming wrapper's locked flag. A chapter that
                // was already unlocked is returned but not saved as bought.
                if (chapter.locked) {
                    chargedChapters.add(myChapter)
                }
                results.add(myChapter)

                // The counter is read and written once per chapter, so unlocking three chapters
                // raises it by three.
                val totalUnlockChapters = profileConfigSharedPref.sharedPref.getInt("key_unlock_chapter_counter", 0).plus(1)
                profileConfigSharedPref.sharedPref.edit().putInt("key_unlock_chapter_counter", totalUnlockChapters).apply()
            }

            profileManager.decrementCoins(totalChargedCoin)
            profileManager.saveBoughtChapters(chargedChapters)

            billingAnalytics.logBalanceSpent(totalChargedCoin, chapterNum = null, book = book)

            // The total-spent value is only read here; this method never writes it.
            val userTotalSpentStr = profileConfigSharedPref.sharedPref.getInt("key_user_total_spent_coins", 0).toString()
            analyticHelper.logUserProperty("coin_spent", userTotalSpentStr)

            Response(results)
        } else {
            Response.failure(IllegalStateException())
        }
    } catch (e: Exception) {
        Timber.e(e)
        Response.failure(e)
    }
}
