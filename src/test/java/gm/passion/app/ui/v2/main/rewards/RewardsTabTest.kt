package gm.passion.app.ui.v2.main.rewards

import gm.passion.app.coredomain.CoreDomainConfigPref
import gm.passion.app.data.Status
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.startStore
import gm.passion.billing.BillingBackend
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rewards tab lists the ways to earn coins that apply to the user. */
@RunWith(RobolectricTestRunner::class)
class RewardsTabTest {
    private lateinit var graph: AppGraph
    private lateinit var billing: BillingBackend

    @Before
    fun setUp() {
        graph = AppGraph()
        billing = startStore(graph.app, "reader-rewards-tab")
    }

    @After
    fun tearDown() {
        billing.stop()
        graph.close()
    }

    /** The tab once it has loaded everything: offers, books and the subscription banner check. */
    private fun loaded(): RewardsUiState {
        val tab = graph.get<RewardsViewModel>()
        tab.fetchData()
        return awaitValue {
            tab.contentState.value.takeIf { it.status != Status.Loading && it.data?.recommendedBooks?.isNotEmpty() != false }
        }.let { assertEquals(Status.Success, it.status); it.data!! }
    }

    @Test
    fun theTabListsTheRewardsTheConfigurationSwitchesOn() {
        // Shipped defaults: no offer wall, social reward on; with the banner switched on, a user
        // with no subscription sees it.
        graph.configs.override("show_rewards_sub_banner", "1")
        val tab = loaded()

        assertEquals(listOf("daily_reward", "reward_video", "reward_reading", "reward_social"), tab.specialOffers.map { it.key })
        assertTrue(tab.showSubscriptionBanner)
    }

    @Test
    fun theOfferWallIsListedForANonPayingUserOnceSwitchedOn() {
        graph.configs.override("tap_research_sdk_on", "1")
        graph.configs.override("show_social_rewards", "0")
        // Non-paying: opened the app six days ago and bought nothing.
        CoreDomainConfigPref(graph.app).sharedPref.edit()
            .putString("key_day_1_retention_date", LocalDateTime.now().minusDays(6).toString()).commit()
        assertEquals(listOf("daily_reward", "reward_video", "reward_offerwall", "reward_reading"), loaded().specialOffers.map { it.key })
    }
}
