/*
 * Tries to unlock a chapter automatically on the IO dispatcher, paying from the coin balance. It
 * returns LOCKED when auto-unlock is off, when coins are short, or when the permission use case
 * gives back no chapter. Otherwise it decrements coins, logs purchase and spend analytics, and
 * lets the returned chapter decide the final state. Every outcome is wrapped in Result.success.
 */
package gm.passion.app.domain.usecases.chapters

import gm.passion.app.data.Result
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.UnlockChapterData
import gm.passion.app.models.UnlockChapterState

import kotlinx.coroutines.withContext

internal suspend fun ChapterUnlockSideEffectsUseCase.autoUnlockChapter(chapter: Chapter?, book: Book?): Result<UnlockChapterData> = withContext(ioDispatcher) {
    val chapterPrice = getChapterPrice(chapter)

    // With auto-unlock off, nothing is charged and no analytics are logged.
    if (!profileConfigSharedPref.getAutoUnlock()) {
        // Start the unlock timer when the lock screen type asks for one
        if (getLockScreenType(chapter) >= 1) {
            chapterPermission.saveChapterUnlockTimer(
                chapter?.bookUid,
                chapter?.chapterId,
            )
        }
        return@withContext Result.success(
            UnlockChapterData(
                state = UnlockChapterState.LOCKED,
                myChapter = null,
            )
        )
    }

    // The check is strict less-than: a balance of 10 against a price of 10 proceeds, while 9
    // returns LOCKED with no deduction.
    if (profileConfigSharedPref.getCoins() < chapterPrice) {
        return@withContext Result.success(
            UnlockChapterData(
                state = UnlockChapterState.LOCKED,
                myChapter = null,
            )
        )
    }
    profileManager.decrementCoins(chapterPrice)

    val chapterPosition = chapter?.position
    // book must be non-null from here on; the !! throws NullPointerException otherwise.
    billingAnalytics.logUnlockChapter(
        chapterNum = chapterPosition,
        book = book!!,
        timer = false,
        price = chapterPrice
    )
    billingAnalytics.logBalanceSpent(
        amount = chapterPrice,
        chapterNum = chapterPosition,
        book = book,
    )
    // Reads the total spent counter after the deduction and sends it as a string, defaulting to 0
    // when the key is absent.
    analyticHelper.logUserProperty(
        "coin_spent",
        profileConfigSharedPref.sharedPref.getInt("key_user_total_spent_coins", 0).toString()
    )

    val unlockChapterResult = chapterPermission.unlockChapter(chapter!!)
    val chapterPermissionData = unlockChapterResult.data
    // Missing result data, or data without a chapter, yields LOCKED, and myChapter is then
    // necessarily null.
    val unlockedChapterData = chapterPermissionData
                    ?.myChapter
            ?: return@withContext Result.success(
                UnlockChapterData(
                    state = UnlockChapterState.LOCKED,
                    myChapter = chapterPermissionData?.myChapter,
                )
            )

    // The state follows the returned chapter's locked flag, not merely the fact that the call
    // returned.
    if (unlockedChapterData.locked) Result.success(
        UnlockChapterData(
            state = UnlockChapterState.LOCKED,
            myChapter = chapterPermissionData?.myChapter,
        )
    )
    else Result.success(
        UnlockChapterData(
            state = UnlockChapterState.UNLOCKED,
            myChapter = chapterPermissionData?.myChapter,
        )
    )
}
