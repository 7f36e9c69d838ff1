package gm.passion.app.ui.v2.main.rewards

import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitCall
import gm.passion.app.ui.awaitValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription

/** Coins for watching rewarded videos from the rewards tab, six a day; the ad network is a stand-in. */
@RunWith(RobolectricTestRunner::class)
class RewardedVideoTest {
    private lateinit var graph: AppGraph
    private lateinit var rewards: RewardsViewModel

    @Before
    fun setUp() {
        graph = AppGraph()
        rewards = graph.get()
    }

    @After
    fun tearDown() = graph.close()

    private fun coins() = graph.base.profileConfig.getCoins()

    @Test
    fun withNoAdToShowTheVideoOfferFailsAndWatchedAdsPaySixCoinsEach() {
        // The ad network has no video: the tab offers the failed dialog instead.
        rewards.onVideoRewardClick()
        assertEquals(false, awaitValue { rewards.rewardVideoState.value?.takeIf { it.status == Status.Success } }.data)

        // The ad network reports a watched video.
        val before = coins()
        awaitCall { rewards.handleRewardedAd() }
        assertEquals(before + 6, coins())
        assertEquals(1, rewards.rewardsSharedPref.sharedPref.getInt("key_last_daily_video_reward_day", 0))
    }

    @Test
    fun theSixthVideoIsTheLastThatPaysToday() {
        repeat(5) { awaitCall { rewards.handleRewardedAd() } }
        val before = coins()

        awaitCall { rewards.handleRewardedAd() }
        // The last video of the day is reported as such.
        awaitValue { rewards.rewardVideoState.value?.data?.takeIf { it } }

        assertEquals(before + 6, coins())

        awaitCall { rewards.handleRewardedAd() }
        assertEquals(false, awaitValue { rewards.rewardVideoState.value?.takeIf { it.status == Status.Success } }.data)
        assertEquals(before + 6, coins())
    }

    /** The screen a video offer answer opens (the tab hands rewardVideoState's answer on as here). */
    @OptIn(DelicateCoroutinesApi::class)
    private fun dialogOpenedFor(isShowRewardTimerDialog: Boolean): Int {
        val opened = GlobalScope.async(Dispatchers.IO) {
            rewards.navigationState.onSubscription { rewards.openVideoRewardsDialog(isShowRewardTimerDialog) }.first()
        }
        return awaitCall { opened.await() }.data!!.first
    }

    @Test
    fun theVideoOfferOpensTheVideoDialogUntilTheDaysVideosAreWatched() {
        assertEquals(R.id.action_video_ads_dialog, dialogOpenedFor(false))

        repeat(6) { awaitCall { rewards.handleRewardedAd() } }
        assertEquals(R.id.action_video_ads_failed_dialog, dialogOpenedFor(false))
        // With an ad to show, the video dialog opens with its timer whatever the count.
        assertEquals(R.id.action_video_ads_dialog, dialogOpenedFor(true))
    }
}
