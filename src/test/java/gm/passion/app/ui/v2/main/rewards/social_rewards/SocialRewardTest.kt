/*
 * Exercises the social-reward view model on its own, with no screen: a follow puts Instagram's row
 * into its timer, the timer's end makes it claimable, and the claim credits its coins and is still
 * shown after a fresh fetch. opened() fetches and waits for a new success state each time it is
 * called.
 */
package gm.passion.app.ui.v2.main.rewards.social_rewards

import gm.passion.app.data.Status
import gm.passion.app.models.rewards.SocialMediaItemUi
import gm.passion.app.models.rewards.SocialMediaName
import gm.passion.app.models.rewards.SocialMediaState
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Coins for following the app on a social network: follow, wait out the timer, claim (kept in the profile). */
@RunWith(RobolectricTestRunner::class)
class SocialRewardTest {
    private lateinit var graph: AppGraph

    @Before
    fun setUp() {
        graph = AppGraph()
    }

    @After
    fun tearDown() = graph.close()

    /** The networks as the social-reward screen lists them once it has read the profile again. */
    private fun opened(): Pair<SocialRewardViewModel, List<SocialMediaItemUi>> {
        val screen = graph.get<SocialRewardViewModel>()
        // Kept so the wait skips the state that was there before this fetch.
        val shown = screen.contentState.value

        screen.fetchData()
        return screen to awaitValue { screen.contentState.value.takeIf { it !== shown && it.status == Status.Success }?.data }
    }

    private fun List<SocialMediaItemUi>.instagram() = first { it.name == SocialMediaName.INSTAGRAM }

    @Test
    fun followingStartsTheTimerAndTheClaimCreditsTheCoins() {
        val (screen, networks) = opened()
        // The profile starts with three networks, none followed.
        assertEquals(List(3) { SocialMediaState.INITIAL }, networks.map { it.state })

        screen.onFollowClick(networks.instagram())
        // opened() fetches again on every poll, so this waits until the follow has been stored and
        // is read back.
        val (_, following) = awaitValue { opened().takeIf { it.second.instagram().state == SocialMediaState.TIMER_ON } }
        // 180,000 ms is three minutes, the upper bound of the timer.
        assertTrue(following.instagram().timerTimeLeftInMills in 1..180_000)

        // The screen's timer runs out.
        screen.onTimerFinished(networks.instagram())
        // Read before the claim so the increase can be measured.
        val before = graph.base.profileConfig.getCoins()
        val ready = awaitValue { screen.contentState.value.data?.instagram()?.takeIf { it.state == SocialMediaState.READY_TO_CLAIM } }
        screen.claimReward(ready)

        awaitValue { graph.base.profileConfig.getCoins().takeIf { it == before + ready.coinsCoast } }
        // A fresh fetch shows that the claim was stored, not only set in the view model's memory.
        assertEquals(SocialMediaState.CLAIMED, awaitValue { opened().second.instagram().takeIf { it.state == SocialMediaState.CLAIMED } }.state)
    }
}
