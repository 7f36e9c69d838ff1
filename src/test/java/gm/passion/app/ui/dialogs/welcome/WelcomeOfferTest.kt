/*
 * Sets the welcome coins to 45 through a config override and checks that WelcomeOfferV2ViewModel
 * reports 45 after fetchData. Claiming must then raise the profile's coins by exactly that amount
 * and mark the local welcome reward as claimed.
 */
package gm.passion.app.ui.dialogs.welcome

import gm.passion.app.data.Status
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The welcome offer a new user gets: the configured coins, claimed once from the dialog. */
@RunWith(RobolectricTestRunner::class)
class WelcomeOfferTest {
    private lateinit var graph: AppGraph

    @Before
    fun setUp() {
        graph = AppGraph()
    }

    @After
    fun tearDown() = graph.close()

    @Test
    fun theDialogShowsTheConfiguredCoinsAndTheClaimCreditsThem() {
        graph.configs.override("welcome_offer_coins_amount", "45")
        val offer = graph.get<WelcomeOfferV2ViewModel>()
        offer.fetchData()
        // Yields the amount only when the state is Success, so Loading or missing states keep the
        // wait going.
        val amount = awaitValue { offer.welcomeAmountState.value?.takeIf { it.status == Status.Success }?.data }
        assertEquals(45, amount)
        // Read after the amount is known; with 100 coins before, the claim must reach 145.
        val before = graph.base.profileConfig.getCoins()

        offer.saveWelcomeOfferShowed()
        offer.claimWelcomeOfferReward()

        // Waits for the exact sum, so a claim credited twice would not match.
        awaitValue { graph.base.profileConfig.getCoins().takeIf { it == before + amount } }
        assertTrue(awaitValue { graph.base.profileConfig.isClaimedLocalWelcomeReward().takeIf { it } })
    }
}
