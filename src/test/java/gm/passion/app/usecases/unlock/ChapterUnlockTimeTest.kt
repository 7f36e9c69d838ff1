/*
 * Computes the general chapter unlock time the way the lock overlay does and checks the result in
 * milliseconds. The use case is built from the QA-overridable remote config, the billing store and
 * the three-subscription checks. Those checks feed a timer-benefits state that sits between the
 * configured timer and the result. A QA toggle in the config preferences changes the result on its
 * own.
 */
package gm.passion.app.usecases.unlock

import com.google.gson.Gson
import gm.passion.app.domain.billing.BillingConfigPref
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.LockOverlayTimerConfigProvider
import gm.passion.app.domain.providers.ThreeSubIapConfigProvider
import gm.passion.app.domain.providers.ThreeSubV2DataConfigProvider
import gm.passion.app.usecases.Configs
import gm.passion.app.usecases.subscription.three_subscriptions.GetTimerBenefitsStateUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub299SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub599SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub999SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasAnyThreeSubActiveSubscriptionUseCase
import gm.passion.app.util.NetworkUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How long a locked chapter's wait timer runs, as the reader's lock overlay starts it. */
@RunWith(RobolectricTestRunner::class)
class ChapterUnlockTimeTest {
    private val configs = Configs()

    @After
    fun close() = configs.close()
    private val configPref = ConfigSharedPref(configs.app)

    /**
     * Builds the whole chain anew on each call, sharing only configs.cache and the preferences, so
     * the toggle set between the two calls is picked up.
     */
    private fun unlockTime(): Long = runBlocking {
        val gson = Gson()
        val billing = BillingRepo(BillingConfigPref(configs.app))
        val iap = ThreeSubIapConfigProvider(configs.remoteConfig, gson, configs.settings, configs.cache)
        val network = NetworkUtils(configs.app)
        // Reports an active benefit subscription when any of the three subscription checks does.
        val benefits = GetTimerBenefitsStateUseCase(
            HasAnyThreeSubActiveSubscriptionUseCase(
                HasActiveThreeSub299SubscriptionUseCase(billing, iap, network),
                HasActiveThreeSub599SubscriptionUseCase(billing, iap, network),
                HasActiveThreeSub999SubscriptionUseCase(billing, iap, network),
            ),
            ThreeSubV2DataConfigProvider(configs.remoteConfig, gson, configs.settings, configs.cache),
        )
        GetGeneralChapterUnlockTimeUseCase(
            configPref, LockOverlayTimerConfigProvider(configs.remoteConfig, gson, configs.settings, configs.cache), benefits,
        )()
    }

    @Test
    fun readersWithoutTheThreeSubBenefitWaitEightHoursAndTheQaToggleCutsItToAMinute() {
        // The configured hours are a subscriber benefit only.
        configs.override("lock_overlay_timer_data", """{"total_hours":2}""")
        // 8 × 3600 × 1000 = 28,800,000 ms, while the override's 2 hours would have been 7,200,000
        // ms.
        assertEquals(8 * 3600 * 1000L, unlockTime())

        configPref.sharedPref.edit().putBoolean("KEY_TOGGLE_REDUCE_CHAPTER_UNLOCK", true).commit()
        // With the toggle on, the time drops to 60,000 ms, well below the eight hours returned
        // just before.
        assertEquals(60 * 1000L, unlockTime())
    }
}
