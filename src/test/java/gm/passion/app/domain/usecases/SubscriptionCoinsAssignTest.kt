/*
 * Drives SubscriptionCoinsAssignUseCase through an AppGraph, with a store backend started for each
 * test. The tests read and write the last-grant timestamp directly in the config preferences,
 * under the key the use case uses. Each test sets that timestamp, calls assignCoins through
 * awaitCall, and then checks the coin balance and the stored timestamp. setUp must run before
 * either helper, because graph is lateinit.
 */
package gm.passion.app.domain.usecases

import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitCall
import gm.passion.app.ui.startStore
import gm.passion.billing.BillingBackend
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The subscribers' coin grant on each start: the days since the last grant times the daily
 * amount, for an active subscription only, once per run of the app.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionCoinsAssignTest {
    private lateinit var graph: AppGraph
    private lateinit var billing: BillingBackend

    @Before
    fun setUp() {
        graph = AppGraph()
        // The billing backend is started for every test and stopped in tearDown before the graph
        // is closed.
        billing = startStore(graph.app, "reader-subscriber-coins")
    }

    @After
    fun tearDown() {
        billing.stop()
        graph.close()
    }

    /**
     * The timestamp is stored as LocalDateTime.toString(), so callers parse it back with
     * LocalDateTime.parse; null means no grant was ever recorded.
     */
    private fun lastGrant(): String? = graph.base.configPref.sharedPref.getString("KEY_COINS_SUB_INCREMENT", null)

    private fun setLastGrant(date: LocalDateTime) =
        graph.base.configPref.sharedPref.edit().putString("KEY_COINS_SUB_INCREMENT", date.toString()).commit()

    @Test
    fun anUnpaidUserGetsNoSubscriberCoinsAndTheNextPeriodStartsNow() {
        val grant = graph.get<SubscriptionCoinsAssignUseCase>()
        // A last grant two days back would earn a subscriber two days of coins; with no active
        // subscription the balance stays the same, but the timestamp still moves to now.
        setLastGrant(LocalDateTime.now().minusDays(2))
        val before = graph.base.profileConfig.getCoins()

        awaitCall { grant.assignCoins() }

        assertEquals(before, graph.base.profileConfig.getCoins())
        assertEquals(LocalDate.now(), LocalDateTime.parse(lastGrant()).toLocalDate())
    }

    @Test
    fun theGrantIsLookedAtOncePerRunOfTheApp() {
        val grant = graph.get<SubscriptionCoinsAssignUseCase>()
        // This first call uses up the run's single look; the timestamp rewritten afterwards
        // survives the second call unchanged, which shows that call did nothing.
        awaitCall { grant.assignCoins() }
        val twoDaysAgo = LocalDateTime.now().minusDays(2)
        setLastGrant(twoDaysAgo)

        awaitCall { grant.assignCoins() }

        assertEquals(twoDaysAgo.toString(), lastGrant())
    }
}
