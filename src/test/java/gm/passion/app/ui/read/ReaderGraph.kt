/*
 * Builds the reader's chapter-unlock use cases as one object graph for tests. UseCaseGraph
 * supplies the app, database, repos and profile pieces, and Configs supplies the three config
 * sources that every config provider here is built from. Kotlin runs property initialisers top to
 * bottom, so each use case can only take fields declared above it. Shared instances such as
 * subscriptionUseCase, getLockScreenType, unlockTime, threeSubV2 and modalConfig are passed to
 * several consumers, so they all work from the same object. The init block starts TestBackend only
 * after the whole graph exists, and close() releases the notifications database, then the base
 * graph, then the configs.
 */
package gm.passion.app.ui.read

import com.google.gson.Gson
import gm.passion.app.coredomain.CoreDomainConfigPref
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.remote.TimeDateSource
import gm.passion.app.data.remote.api.ServerTimeApi
import gm.passion.app.domain.billing.BillingConfigPref
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.flow.BigShopScreenProvider
import gm.passion.app.domain.flow.MiniShopScreenProvider
import gm.passion.app.domain.presistence.NotificationsRepo
import gm.passion.app.domain.providers.AltChapterPriceDataConfigProvider
import gm.passion.app.domain.providers.AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider
import gm.passion.app.domain.providers.BigShopConfigProvider
import gm.passion.app.domain.providers.ChapterLockScreenTypeProvider
import gm.passion.app.domain.providers.ChapterPriceConfigProvider
import gm.passion.app.domain.providers.CustomerIoTimerPushEnabledConfigProvider
import gm.passion.app.domain.providers.GenericDynamicChapterPriceEnabledConfigProvider
import gm.passion.app.domain.providers.LockOverlayTimerConfigProvider
import gm.passion.app.domain.providers.MiniSubShopOpeningsAmountProvider
import gm.passion.app.domain.providers.NonPaidSubscriptionFlowConfigProvider
import gm.passion.app.domain.providers.NonPaidSubscriptionShowStateProvider
import gm.passion.app.domain.providers.PurchasesModalConfigProvider
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider
import gm.passion.app.domain.providers.ThreeSubIapConfigProvider
import gm.passion.app.domain.providers.ThreeSubV2DataConfigProvider
import gm.passion.app.domain.usecases.GetLockScreenTypeUseCase
import gm.passion.app.domain.usecases.IsEligibleForUnlockChapterForAdsUseCase
import gm.passion.app.domain.usecases.IsEligibleForUnlockOverlaySubscriptionUseCase
import gm.passion.app.domain.usecases.IsEligibleShowNonPaidSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.EligibleForSubscriptionShopV2UseCase
import gm.passion.app.domain.usecases.billing.EligibleForThreeSubShopUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.chapters.ChapterPermissionUseCase
import gm.passion.app.domain.usecases.chapters.ChapterUnlockSideEffectsUseCase
import gm.passion.app.domain.usecases.chapters.timer.SaveChapterUnlockTimeUseCase
import gm.passion.app.domain.usecases.notifications.ScheduleChapterNotificationsUseCase
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileConfigSharedPref
import gm.passion.app.ui.appAnalytics
import gm.passion.app.usecases.ChapterPurchaseUseCase
import gm.passion.app.usecases.Configs
import gm.passion.app.usecases.GetChapterPriceUseCase
import gm.passion.app.usecases.IsEligibleForAltChapterPricesUseCase
import gm.passion.app.usecases.UseCaseGraph
import gm.passion.app.usecases.ads.GetChapterTotalAdUnlockedCountUseCase
import gm.passion.app.usecases.auto_unlock.ActivateConfigAutoUnlockUseCase
import gm.passion.app.usecases.chapters.ChapterListUseCase
import gm.passion.app.usecases.chapters.IsChapterLockedUseCase
import gm.passion.app.usecases.chapters.SaveUnlockChapterTypeUseCase
import gm.passion.app.usecases.date.GetCurrentServerTimeUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.GetTimerBenefitsStateUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub299SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub599SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub999SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasAnyThreeSubActiveSubscriptionUseCase
import gm.passion.app.usecases.unlock.GetGeneralChapterUnlockTimeUseCase
import gm.passion.app.usecases.unlock.GetMillsLeftToUnlockUseCase
import gm.passion.app.usecases.unlock.IsEligibleToUnlockUseCase
import gm.passion.app.util.NetworkUtils
import gm.passion.backend.TestBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The chapter-unlock rules the reader and the audio player run (chapter permission, the unlock
 * side effects with their shops, prices and lock types), joined as the DI graph joins them over
 * the use-case graph and the app's shipped remote-config defaults. close() after use.
 */
class ReaderGraph {
    /**
     * Supplies app, configPref, profileConfig, profileManager, db, chaptersRepo and booksRepo to
     * the use cases below; app is read from it, so every consumer here gets the same application
     * object.
     */
    val base = UseCaseGraph()
    val configs = Configs()
    val app = base.app
    val gson = Gson()
    val analytics = MPAnalyticsHelper()
    val mpProfileConfig = MPProfileConfigSharedPref(app)
    val billingRepo = BillingRepo(BillingConfigPref(app))
    private val network = NetworkUtils(app)
    /**
     * settings, remote and cache are the three sources each config provider below takes; some
     * providers also take the shared gson.
     */
    private val settings = configs.settings
    private val remote = configs.remoteConfig
    private val cache = configs.cache

    /**
     * Runs on its own IO-dispatcher scope and is shared by the overlay-subscription, ads and
     * non-paid-subscription eligibility checks below.
     */
    val subscriptionUseCase = SubscriptionUseCase(
        CoroutineScope(Dispatchers.IO), Dispatchers.IO,
        SubscriptionOnboardingConfigProvider(remote, gson, settings, cache), billingRepo, network,
    )
    val nonPaying = IsUserNonPayingUseCase(CoreDomainConfigPref(app))
    /**
     * Built once and kept private so the timer-benefits check, the three-sub shop eligibility and
     * the mini shop all read the same instance; threeSubIap and modalConfig are shared the same
     * way.
     */
    private val threeSubV2 = ThreeSubV2DataConfigProvider(remote, gson, settings, cache)
    private val threeSubIap = ThreeSubIapConfigProvider(remote, gson, settings, cache)
    private val modalConfig = PurchasesModalConfigProvider(remote, gson, settings, cache)
    /**
     * Passed twice into the price chain: once to GetChapterPriceUseCase and once inside its
     * eligibility check.
     */
    private val altPrices = AltChapterPriceDataConfigProvider(remote, gson, settings, cache)

    /**
     * Combines the base chapter price config with altPrices.
     * GenericDynamicChapterPriceEnabledConfigProvider takes its arguments as cache, altPrices,
     * settings, remote, an order that differs from the other providers.
     */
    val getChapterPrice = GetChapterPriceUseCase(
        ChapterPriceConfigProvider(remote, settings, cache), altPrices,
        IsEligibleForAltChapterPricesUseCase(
            base.configPref, GenericDynamicChapterPriceEnabledConfigProvider(cache, altPrices, settings, remote),
        ),
    )
    /**
     * Kept as a field and also passed into getLockScreenType, so both refer to the same
     * eligibility instance.
     */
    val overlaySubscriptionEligibility =
        IsEligibleForUnlockOverlaySubscriptionUseCase(base.configPref, base.profileConfig, subscriptionUseCase)
    /**
     * One instance goes to both chapterPermission and unlockSideEffects. The ads eligibility check
     * inside it counts ad unlocks through profileManager and also receives nonPaying.
     */
    val getLockScreenType = GetLockScreenTypeUseCase(
        ChapterLockScreenTypeProvider(remote, settings, cache), overlaySubscriptionEligibility,
        IsEligibleForUnlockChapterForAdsUseCase(
            base.configPref, base.profileConfig, subscriptionUseCase,
            GetChapterTotalAdUnlockedCountUseCase(base.profileManager), nonPaying,
        ),
    )
    /**
     * Its timer-benefit state combines three active-subscription checks built on the same
     * billingRepo, threeSubIap and network. The same instance goes to the notification scheduler
     * and to chapterPermission.
     */
    val unlockTime = GetGeneralChapterUnlockTimeUseCase(
        base.configPref, LockOverlayTimerConfigProvider(remote, gson, settings, cache),
        GetTimerBenefitsStateUseCase(
            HasAnyThreeSubActiveSubscriptionUseCase(
                HasActiveThreeSub299SubscriptionUseCase(billingRepo, threeSubIap, network),
                HasActiveThreeSub599SubscriptionUseCase(billingRepo, threeSubIap, network),
                HasActiveThreeSub999SubscriptionUseCase(billingRepo, threeSubIap, network),
            ),
            threeSubV2,
        ),
    )
    /**
     * The Retrofit ServerTimeApi is wrapped in TimeDateSource on the IO dispatcher;
     * chapterPermission is the only consumer here.
     */
    val serverTime = GetCurrentServerTimeUseCase(
        TimeDateSource(
            Dispatchers.IO,
            Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://server.example")
                .build().create(ServerTimeApi::class.java),
        )
    )
    /**
     * Kept as a field because its database feeds the chapter notification scheduler's DAO and must
     * be closed in close().
     */
    val notificationsRepo = NotificationsRepo(app)
    /**
     * Declared after everything it takes: server time, the chapter and book DAOs, the notification
     * scheduler, getLockScreenType and unlockTime. The `!!` on mpProfileManager makes the whole
     * graph throw during construction if the base graph has none.
     */
    val chapterPermission = ChapterPermissionUseCase(
        Dispatchers.IO, base.profileConfig, base.profileManager, serverTime, base.db.myChapterDao(), base.db.myBookDao(),
        ScheduleChapterNotificationsUseCase(
            app, base.configPref, notificationsRepo.db.chaptersNotificationDao(), unlockTime,
            CustomerIoTimerPushEnabledConfigProvider(remote, settings, cache),
        ),
        getLockScreenType, GetMillsLeftToUnlockUseCase(), IsEligibleToUnlockUseCase(), IsChapterLockedUseCase(base.profileManager),
        unlockTime, SaveChapterUnlockTimeUseCase(base.db.myBookDao(), base.profileManager, base.profileManager.mpProfileManager!!),
        mpProfileConfig,
    )
    /**
     * Built on the same analytics helper that appAnalytics wraps below.
     */
    val billingAnalytics = BillingAnalytics(analytics, base.profileConfig, MPLoginFlowSharedPref(app))
    /**
     * Wraps chapterPermission and getChapterPrice and receives both shop providers. The mini shop
     * combines modalConfig with the non-paid-subscription, subscription-shop-v2 and three-sub
     * eligibility checks.
     */
    val unlockSideEffects = ChapterUnlockSideEffectsUseCase(
        Dispatchers.IO, base.profileConfig, base.profileManager, billingAnalytics, appAnalytics(app, analytics), chapterPermission,
        getChapterPrice,
        MiniShopScreenProvider(
            modalConfig,
            IsEligibleShowNonPaidSubscriptionUseCase(
                base.configPref, base.profileConfig, subscriptionUseCase,
                NonPaidSubscriptionShowStateProvider(remote, settings, cache),
                NonPaidSubscriptionFlowConfigProvider(remote, settings, cache), nonPaying,
            ),
            EligibleForSubscriptionShopV2UseCase(base.configPref, modalConfig, MiniSubShopOpeningsAmountProvider(remote, settings, cache)),
            EligibleForThreeSubShopUseCase(base.configPref, threeSubV2), threeSubV2, threeSubIap,
        ),
        BigShopScreenProvider(BigShopConfigProvider(remote, gson, settings, cache)),
        ChapterPurchaseUseCase(modalConfig), getLockScreenType,
    )
    /**
     * Reads through the base chaptersRepo and booksRepo rather than the DAOs used above.
     */
    val chapterList = ChapterListUseCase(Dispatchers.IO, base.configPref, base.profileManager, base.chaptersRepo, base.booksRepo)
    val saveUnlockChapterType = SaveUnlockChapterTypeUseCase(base.db.myChapterDao(), base.db.myBookDao())
    val activateAutoUnlock = ActivateConfigAutoUnlockUseCase(
        base.profileConfig, AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider(remote, settings, cache),
    )

    /**
     * Comes after every property initialiser in the class body, so it runs last. If any
     * constructor above throws, TestBackend is never started.
     */
    init {
        TestBackend.start()
    }

    /**
     * Closes the notifications database first, then the base graph, then the configs.
     */
    fun close() {
        notificationsRepo.db.close()
        base.close()
        configs.close()
    }
}
