/*
 * Exercises the daily reward view models directly, resolved from an AppGraph with a store started
 * under its own name, rather than through screens. lastClaim writes the last claimed day and date
 * into the rewards preferences, and week() makes the full-screen view model fetch again and
 * returns the new week. The tests then compare its seven states. With the
 * "daily_rewards_streak_reset_on" override set to "1", the streak tests show four rules: a claim
 * yesterday opens the next day, a claim today opens nothing, a missed day restarts at day 1 with
 * the reset dialog, and after day 7 the restart has no dialog.
 */
package gm.passion.app.ui.rewards.daily_rewards

import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.domain.usecases.rewards.daily_rewards.IsShowDailyRewardReminderDialogUseCase
import gm.passion.app.models.DailyRewardState
import gm.passion.app.models.DailyRewardState.LOCKED
import gm.passion.app.models.DailyRewardState.OPEN
import gm.passion.app.models.DailyRewardState.RECEIVED
import gm.passion.app.models.DailyRewardsUI
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitCall
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.recorded
import gm.passion.app.ui.startStore
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.DailyRewardClaimCoinsAdViewModel
import gm.passion.billing.BillingBackend
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The daily check-in: seven days in a row, claimed one a day, the streak rules that decide the day. */
@RunWith(RobolectricTestRunner::class)
class DailyRewardTest {
    private lateinit var graph: AppGraph
    private lateinit var billing: BillingBackend
    /**
     * Resolved from the graph on each read, so it follows the graph made in setUp.
     */
    private val rewards get() = graph.get<gm.passion.app.domain.persistence.RewardsConfigSharedPref>().sharedPref

    @Before
    fun setUp() {
        graph = AppGraph()
        // tearDown stops this store before it closes the graph.
        billing = startStore(graph.app, "reader-daily")
    }

    @After
    fun tearDown() {
        billing.stop()
        graph.close()
    }

    /**
     * The date is stored as LocalDateTime.toString() text; commit() makes it visible to the next
     * fetch.
     */
    private fun lastClaim(day: Int, date: LocalDateTime) =
        rewards.edit().putInt("key_last_daily_reward_day", day).putString("key_last_daily_reward_date", date.toString()).commit()

    /** The week as the daily-reward screen shows it once it has fetched it again. */
    private fun week(): DailyRewardsUI {
        val screen = graph.get<DailyRewardFullScreenViewModel>()
        // Remembers the state shown before fetching; the wait below compares by identity (!==), so
        // an old Success left from an earlier fetch is not taken for the new week.
        val shown = screen.contentState.value
        screen.fetchData()
        return awaitValue { screen.contentState.value.takeIf { it !== shown && it.status == Status.Success }?.data }
    }


    private fun DailyRewardsUI.states(): List<DailyRewardState> = dailyRewardsList.map { it.state }

    @Test
    fun aNewUserOpensDayOneAndClaimingItMarksItReceived() {
        // No claim stored: day 1 is open and the other six days are locked.
        assertEquals(listOf(OPEN) + List(6) { LOCKED }, week().states())

        val screen = graph.get<DailyRewardFullScreenViewModel>()
        screen.claimDailyReward(1)

        awaitValue { rewards.getString("key_last_daily_reward_date", null) }
        assertEquals(1, rewards.getInt("key_last_daily_reward_day", 0))
        // The content updates after the claim, so this waits until day 1 reads RECEIVED before
        // comparing all seven states.
        assertEquals(listOf(RECEIVED) + List(6) { LOCKED }, awaitValue { screen.contentState.value.data?.takeIf { it.states()[0] == RECEIVED } }.states())
    }

    @Test
    fun theStreakGoesOnTheNextDayAndIsLostAfterAMissedDay() {
        graph.configs.override("daily_rewards_streak_reset_on", "1")

        // Day 3 claimed yesterday: three RECEIVED, day 4 OPEN, three LOCKED, and no reset dialog.
        lastClaim(3, LocalDateTime.now().minusDays(1))
        val nextDay = week()
        assertEquals(List(3) { RECEIVED } + OPEN + List(3) { LOCKED }, nextDay.states())
        assertFalse(nextDay.isShowStreakResetDialog)

        // Claimed today already: nothing is open until tomorrow.
        lastClaim(4, LocalDateTime.now())
        // Day 4 claimed today: four RECEIVED and the rest LOCKED, with nothing open.
        assertEquals(List(4) { RECEIVED } + List(3) { LOCKED }, week().states())

        // Day 3 claimed two days ago leaves a missed day, so the week resets with the dialog.
        lastClaim(3, LocalDateTime.now().minusDays(2))
        val lost = week()
        assertTrue(lost.isShowStreakResetDialog)
        assertEquals(listOf(OPEN) + List(6) { LOCKED }, lost.states())

        // After the seventh day the week starts again, and that is no loss.
        lastClaim(7, LocalDateTime.now().minusDays(1))
        // Day 7 claimed yesterday: the week starts over at day 1, but the dialog stays off.
        val again = week()
        assertFalse(again.isShowStreakResetDialog)
        assertEquals(listOf(OPEN) + List(6) { LOCKED }, again.states())
    }

    @Test
    fun theLostStreakDialogOpensAndTheReminderWaitsForASubscriber() {
        val screen = graph.get<DailyRewardFullScreenViewModel>()
        // Recording starts before the action, so the first destination posted is not missed.
        val destinations = screen.navigationState.recorded()
        screen.openLostStreakDialog()
        // The first element of the posted pair is the destination id.
        assertEquals(R.id.lostStreakDailyRewardDialogFragment, awaitValue { destinations.firstOrNull() }.data!!.first)

        // The streak reminder is for subscribers; the unpaid user is not reminded.
        assertFalse(awaitCall { graph.get<IsShowDailyRewardReminderDialogUseCase>()() })
    }

    @Test
    fun watchingAnAdForTheDayCreditsItsCoins() {
        val claimWithAd = graph.get<DailyRewardClaimCoinsAdViewModel>()
        // Coins are read before the ad; the reward adds 5, for example 100 becomes 105.
        val before = graph.base.profileConfig.getCoins()

        // The ad network reports the ad as watched.
        claimWithAd.handleRewardedAd()

        // Waits for a Success state whose data is true, meaning the ad reward was granted.
        assertEquals(true, awaitValue { claimWithAd.rewardVideoState.value?.takeIf { it.status == Status.Success } }.data)
        assertEquals(before + 5, graph.base.profileConfig.getCoins())
    }
}
