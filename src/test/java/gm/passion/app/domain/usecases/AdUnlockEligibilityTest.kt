/*
 * Builds the ad-unlock eligibility use case from graph preferences, a SubscriptionUseCase over
 * Remote Config defaults and a BillingRepo, the per-book ad-unlock counter kept by the profile
 * manager, and the non-paying check over CoreDomainConfigPref. Two books get reading progress. One
 * book's ad unlocks are then counted up, with eligibility checked after 0, 2 and 3 unlocks while
 * the other book stays eligible. After a first purchase is logged, the untouched book is no longer
 * eligible either.
 */
package gm.passion.app.domain.usecases

import com.google.gson.Gson
import gm.passion.app.coredomain.CoreDomainConfigPref
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.domain.billing.BillingConfigPref
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.models.entity.MyBook
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import gm.passion.app.usecases.Configs
import gm.passion.app.usecases.UseCaseGraph
import gm.passion.app.usecases.ads.GetChapterTotalAdUnlockedCountUseCase
import gm.passion.app.usecases.ads.IncrementChapterTotalAdUnlockedCountUseCase
import gm.passion.app.util.NetworkUtils
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Unlocking a chapter by watching an ad: for unpaid readers, up to three chapters of a book. */
@RunWith(RobolectricTestRunner::class)
class AdUnlockEligibilityTest {
    private val graph = UseCaseGraph()
    private val configs = Configs()

    @After
    fun close() {
        graph.close()
        configs.close()
    }

    @Test
    fun anUnpaidReaderMayUnlockThreeChaptersOfABookWithAdsUntilTheFirstPurchase() = runBlocking {
        val app = graph.app
        val subscriptions = SubscriptionUseCase(
            CoroutineScope(Dispatchers.IO), Dispatchers.IO,
            SubscriptionOnboardingConfigProvider(configs.remoteConfig, Gson(), configs.settings, configs.cache),
            BillingRepo(BillingConfigPref(app)), NetworkUtils(app),
        )
        val eligible = IsEligibleForUnlockChapterForAdsUseCase(
            graph.configPref, graph.profileConfig, subscriptions,
            GetChapterTotalAdUnlockedCountUseCase(graph.profileManager), IsUserNonPayingUseCase(CoreDomainConfigPref(app)),
        )
        val countAdUnlock = IncrementChapterTotalAdUnlockedCountUseCase(graph.profileManager)
        // The checks below run with the D1 retention date six days in the past.
        graph.profileConfig.saveD1RetentionDate(LocalDateTime.now().minusDays(6))
        // Both books get chapter progress in the profile before any eligibility check.
        for (uid in listOf("b-harbor", "b-lighthouse")) {
            val book = MyBook(bookId = 0, uid = uid, isFavorite = false, totalChapters = 3, isInMyBooks = true)
            graph.profileManager.saveChapterProgressCache(book, "c1", 10, isNotListened = true)
        }

        assertEquals(true, eligible("b-harbor"))
        // After two unlocks the count is 2, still under the limit of three; the next unlock makes
        // it 3 and ends eligibility for b-harbor only.
        repeat(2) { countAdUnlock("b-harbor") }
        assertEquals(true, eligible("b-harbor"))
        countAdUnlock("b-harbor")
        assertEquals(false, eligible("b-harbor"))
        assertEquals(true, eligible("b-lighthouse"))

        // b-lighthouse still has zero ad unlocks, so logging the first purchase is what turns its
        // eligibility off.
        BillingAnalytics(MPAnalyticsHelper(), graph.profileConfig, MPLoginFlowSharedPref(app)).logFirstPurchaseEvent("100.coins")
        assertEquals(false, eligible("b-lighthouse"))
    }
}
