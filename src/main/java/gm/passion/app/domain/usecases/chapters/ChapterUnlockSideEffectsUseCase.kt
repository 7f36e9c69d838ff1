/*
 * Groups the collaborators shared by the chapter unlock extension functions: the IO dispatcher
 * they switch to, the coin balance and preferences, analytics loggers, the price and permission
 * use cases, and the two shop screen providers.
 */
package gm.passion.app.domain.usecases.chapters

import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.domain.flow.BigShopScreenProvider
import gm.passion.app.domain.flow.MiniShopScreenProvider
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.usecases.GetLockScreenTypeUseCase
import gm.passion.app.usecases.ChapterPurchaseUseCase
import gm.passion.app.usecases.GetChapterPriceUseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds no logic itself; autoUnlockChapter and unlockChapter are extension functions that read
 * these properties, which is why none are private.
 */
class ChapterUnlockSideEffectsUseCase(
    val ioDispatcher: CoroutineDispatcher,
    val profileConfigSharedPref: ProfileConfigSharedPref,
    val profileManager: ProfileManager,
    val billingAnalytics: BillingAnalytics,
    val analyticHelper: AnalyticsHelper,
    val chapterPermission: ChapterPermissionUseCase,
    val getChapterPrice: GetChapterPriceUseCase,
    val purchaseDialogScreenProvider: MiniShopScreenProvider,
    val purchaseScreenProvider: BigShopScreenProvider,
    val chapterPurchaseUseCase: ChapterPurchaseUseCase,
    val getLockScreenType: GetLockScreenTypeUseCase,
)
