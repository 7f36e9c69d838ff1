/*
 * Runs the daily reward through the whole UI. ProgramStart launches the app, the main activity's
 * rewards tab is opened, the first card of its list opens DailyRewardFullScreenDialog, and a day's
 * cell opens DailyRewardClaimCoinsAdDialogV2, whose Collect button claims. Before the week opens,
 * each test seeds the app-settings preferences (reward config, streak reset) and the rewards
 * preferences (last claimed day and date). It then checks the coins, the stored day and the cell's
 * claimed mark. Every wait goes through start.awaitValue, which returns the lambda's value once it
 * is not null.
 */
package gm.passion.app.ui.rewards.daily_rewards

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.models.DailyRewardState
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.rewards.views.DailyRewardView2
import gm.passion.app.ui.v2.main.rewards.RewardsFragment
import gm.passion.app.ui.v2.main.rewards.daily_rewards.LostDailyRewardStreakDialog
import gm.passion.app.ui.v2.main.rewards.dialog.DailyRewardClaimCoinsAdDialogV2
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The daily reward from the program's start: the rewards tab's first card opens the week, a day's cell its claim. */
@RunWith(RobolectricTestRunner::class)
class DailyRewardStartTest {
    private val start = ProgramStart()
    private lateinit var main: MainWrapperActivity
    /**
     * A getter, so each read builds the preferences on start.app afresh; the
     * key_last_daily_reward_* keys read here are the ones the claim writes.
     */
    private val rewards get() = RewardsConfigSharedPref(start.app).sharedPref

    @After
    fun release() = start.release()

    /** The week's screen opened from the rewards tab's daily card, once it shows the week. */
    private fun openWeek(): DailyRewardFullScreenDialog {
        // The welcome offer is marked as claimed first, so no offer comes over the tabs.
        start.welcomeOfferClaimed()
        main = start.openMain()
        main.findViewById<View>(R.id.nav_rewards).performClick()
        val tab = start.awaitValue { start.currentFragment(main) as? RewardsFragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rvRewards)
        // Position 0 of the rewards list is the daily card; the wait lasts until the list has
        // bound it.
        start.awaitValue { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val week = start.awaitScreen(main, DailyRewardFullScreenDialog::class.java)
        // Returns only once the dialog has a view and its view model holds Success, so callers can
        // read dailyRewardsList without a null check on the status.
        start.awaitValue { week.view?.takeIf { week.viewModel().contentState.value.status == Status.Success } }
        return week
    }

    /**
     * Takes the view model from the activity's ViewModelProvider, giving the instance scoped to
     * that activity.
     */
    private fun DailyRewardFullScreenDialog.viewModel() = ViewModelProvider(requireActivity())[DailyRewardFullScreenViewModel::class.java]

    /** The shown week's cell of [day] (the binding's day cells, days 1 to 7). */
    private fun DailyRewardFullScreenDialog.cell(day: Int): ViewGroup = requireView().findViewById<DailyRewardView2>(
        listOf(R.id.progressBar3, R.id.tvSubHeader, R.id.vgBenefit2, R.id.vgBenefit3, R.id.vgBenefit4, R.id.vgBenefit5, R.id.vgBenefit6)[day - 1]
    ).getChildAt(0) as ViewGroup

    /** Taps the open day's cell and the claim dialog's Collect button; gives the dialog. */
    private fun claim(week: DailyRewardFullScreenDialog, day: Int): DailyRewardClaimCoinsAdDialogV2 {
        // Only an enabled cell is tapped, so this waits until the given day's cell accepts the
        // tap.
        start.awaitValue { week.cell(day).takeIf { it.isEnabled } }.performClick()
        val dialog = start.awaitValue {
            // The claim dialog is looked up in the week's parent fragment manager and used only
            // once its view exists, so tapText has views to search.
            week.parentFragmentManager.fragments.filterIsInstance<DailyRewardClaimCoinsAdDialogV2>().firstOrNull()?.takeIf { it.view != null }
        }
        start.tapText(dialog.requireView(), start.app.getString(R.string.daily_reward_collect))
        return dialog
    }

    @Test
    fun aNewUserClaimsTheFirstDay() {
        // Day 1 pays 10 coins and day 2 pays 20. commit() writes synchronously, so the config is
        // stored before the screen reads it.
        AppSettingsConfigPref(start.app).sharedPref.edit()
            .putString("daily_rewards", """{"id":"1","reward_type":"coins","rewards":{"1":10,"2":20}}""").commit()
        val week = openWeek()
        // Coins are read before the claim, so the check is relative: for example, 50 before means
        // waiting for 60.
        val coins = ProfileConfigSharedPref(start.app).getCoins()
        claim(week, 1)
        // The stored date appears once the claim has been saved.
        start.awaitValue { rewards.getString("key_last_daily_reward_date", null) }
        // The day's coins, once the store says the user has no subscription that multiplies them.
        start.awaitValue { ProfileConfigSharedPref(start.app).getCoins().takeIf { it == coins + 10 } }
        // The claim records day 1 as the last claimed day.
        assertEquals(1, rewards.getInt("key_last_daily_reward_day", 0))
        // The cell shows the day as claimed.
        start.awaitValue { week.cell(1).findViewById<View>(R.id.tvClaimed)?.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(DailyRewardState.RECEIVED, week.viewModel().contentState.value.data!!.dailyRewardsList[0].state)
    }

    @Test
    fun theStreakGoesOnTheNextDay() {
        // Turns on the streak reset setting that decides whether a gap loses the streak.
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("daily_rewards_streak_reset_on", "1").commit()
        // Day 1 claimed yesterday, so today's open day is day 2.
        rewards.edit().putInt("key_last_daily_reward_day", 1)
            .putString("key_last_daily_reward_date", LocalDateTime.now().minusDays(1).toString()).commit()
        val week = openWeek()
        // Yesterday's day is shown claimed, today's is the next one.
        assertEquals(listOf(DailyRewardState.RECEIVED, DailyRewardState.OPEN), week.viewModel().contentState.value.data!!.dailyRewardsList.take(2).map { it.state })
        claim(week, 2)
        start.awaitValue { rewards.getInt("key_last_daily_reward_day", 0).takeIf { it == 2 } }
        start.awaitValue { week.cell(2).findViewById<View>(R.id.tvClaimed)?.takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun aMissedDayLosesTheStreakAndSaysSo() {
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("daily_rewards_streak_reset_on", "1").commit()
        // Day 3 claimed three days ago: days were missed, so the streak is lost.
        rewards.edit().putInt("key_last_daily_reward_day", 3)
            .putString("key_last_daily_reward_date", LocalDateTime.now().minusDays(3).toString()).commit()
        val week = openWeek()
        // Waits until the lost-streak dialog has been added to the same fragment manager that
        // holds the week.
        start.awaitValue { week.parentFragmentManager.fragments.filterIsInstance<LostDailyRewardStreakDialog>().firstOrNull() }
        // The week starts again at day 1.
        assertEquals(DailyRewardState.OPEN, week.viewModel().contentState.value.data!!.dailyRewardsList[0].state)
    }
}
