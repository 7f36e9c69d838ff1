/*
 * Charges coins to unlock a chapter, or sends the user to a shop when the balance falls short. A
 * null input gives an error result. A short balance logs an out_of_balance event and returns
 * NOT_ENOUGH_COINS with a fragment id and argument bundle for the chosen shop screen. Otherwise
 * coins are decremented, spend analytics are logged, and the permission use case unlocks the
 * chapter.
 */
package gm.passion.app.domain.usecases.chapters

import gm.passion.app.util.extensions.toBundle


import gm.passion.app.data.Result
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.UnlockChapterData
import gm.passion.app.models.UnlockChapterState

import kotlinx.coroutines.withContext

/**
 * currentChapterId is only null-checked; its value is not used otherwise.
 */
internal suspend fun ChapterUnlockSideEffectsUseCase.unlockChapter(
    book: Book?,
    chapter: Chapter?,
    currentChapterId: String?,
): Result<UnlockChapterData> = withContext(ioDispatcher) {
    // Any null argument returns Result.error before the balance is read or anything is charged.
    if (book == null || chapter == null || currentChapterId == null) {
        return@withContext Result.error(IllegalStateException())
    }

    val chapterPrice = getChapterPrice(chapter)

    // With 3 coins and a price of 5, the user is routed to a shop and nothing is deducted; an
    // equal balance and price proceed.
    if (profileConfigSharedPref.getCoins() < chapterPrice) {
        billingAnalytics.analytics.logEvent(
            "out_of_balance",
            mapOf(
                "amount" to chapterPrice,
                "type" to "book",
                "chapter_num" to chapter.chapterId.orEmpty(),
                "book_id" to book.bookId.orEmpty(),
                "book_name" to book.name.orEmpty(),
                "coin_balance" to billingAnalytics.profileConfigSharedPref.getCoins(),
            )
        )

        // Pick the shop screen to open
        val screenConfiguration = if (chapterPurchaseUseCase.showBottomPurchaseModal())
            purchaseDialogScreenProvider.provideScreen()
        else
            purchaseScreenProvider.provideScreen()
        // Adds book and chapter to the provided configuration's params so the shop screen receives
        // them through the bundle.
        screenConfiguration.params.put("book", book)
        screenConfiguration.params.put("chapter", chapter)

        // The caller navigates with this pair, which is returned as nextScreen.
        val navigationData = Pair(screenConfiguration.fragmentId, screenConfiguration.params.toBundle())

        return@withContext Result.success(
            UnlockChapterData(
                state = UnlockChapterState.NOT_ENOUGH_COINS,
                myChapter = null,
                nextScreen = navigationData,
            )
        )
    }

    profileManager.decrementCoins(chapterPrice)

    billingAnalytics.logUnlockChapter(
        chapterNum = chapter.position,
        book = book,
        timer = false,
        price = chapterPrice
    )
    billingAnalytics.logBalanceSpent(
        amount = chapterPrice,
        chapterNum = chapter.position,
        book = book,
    )
    analyticHelper.logUserProperty(
        "coin_spent",
        profileConfigSharedPref.sharedPref.getInt("key_user_total_spent_coins", 0).toString()
    )

    // The state is UNLOCKED whatever the permission call returns; myChapter is null when the call
    // carries no data.
    val unlockChapterResult = chapterPermission.unlockChapter(chapter)
    val chapterPermissionData = unlockChapterResult.data
    Result.success(
        UnlockChapterData(
            state = UnlockChapterState.UNLOCKED,
            myChapter = chapterPermissionData?.myChapter,
        )
    )
}
