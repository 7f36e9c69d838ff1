package gm.passion.app.ui.v2.main.rewards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.v2.main.rewards.dialog.ReadingRewardDialogV2
import gm.passion.app.ui.v2.main.rewards.dialog.RewardVideoAdDialogV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rewards tab from the program's start: a new user taps it in the bottom bar, then an offer's card. */
@RunWith(RobolectricTestRunner::class)
class RewardsStartTest {
    private val start = ProgramStart()
    private lateinit var main: MainWrapperActivity

    @After
    fun release() = start.release()

    @Test
    fun theRewardsTabListsTheWaysToEarnCoins() {
        val main = start.openMain()
        main.findViewById<View>(R.id.nav_rewards).performClick()

        val tab = start.awaitValue { start.currentFragment(main) as? RewardsFragment }
        val offers = start.awaitValue {
            tab.viewModel.contentState.value.takeIf { it.status == Status.Success }?.data?.specialOffers
        }
        assertEquals(listOf("daily_reward", "reward_video", "reward_reading", "reward_social"), offers.map { it.key })
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rvRewards)
        assertEquals(offers.size, start.awaitValue { list.adapter?.itemCount?.takeIf { it > 0 } })
    }

    /**
     * Taps the offer card at [position] of the tab's list and waits for [destination] to open. The
     * user has had the welcome offer: a new user's opens over whatever tab is shown, and the tab
     * drops a tap's navigation while a dialog is above it.
     */
    private fun tapOffer(position: Int, destination: Int) {
        start.welcomeOfferClaimed()
        main = start.openMain()
        main.findViewById<View>(R.id.nav_rewards).performClick()
        val tab = start.awaitValue { start.currentFragment(main) as? RewardsFragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rvRewards)
        start.awaitValue { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        val controller = start.navController(main)
        start.awaitValue { controller.currentBackStack.value.lastOrNull { it.destination.id == destination } }
    }

    @Test
    fun theVideoOfferOpensTheVideoDialog() = tapOffer(1, R.id.rewardVideoAdDialog)

    @Test
    fun watchingAVideoWithNoAdOpensTheFailedAdDialog() {
        tapOffer(1, R.id.rewardVideoAdDialog)
        val dialogs = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager
        val video = start.awaitValue { dialogs.fragments.filterIsInstance<RewardVideoAdDialogV2>().firstOrNull()?.dialog?.window?.decorView }
        // The ad network (a stand-in with no ads) reports the show as failed.
        start.tapText(video, main.getString(R.string.rewards_v2_ad_dialog_button_text))
        val controller = start.navController(main)
        start.awaitValue { controller.currentBackStack.value.lastOrNull { it.destination.id == R.id.rewardVideoAdFailedDialog } }
    }

    @Test
    fun theDailyRewardOfferOpensTheDailyReward() = tapOffer(0, R.id.dailyRewardFragment)

    /** With today's reading target read, the dialog's claim credits the reading reward's coins. */
    @Test
    fun theReadingRewardOfferOpensItsDialog() {
        RewardsConfigSharedPref(start.app).sharedPref.edit().putLong("key_read_seconds", 900L).commit()
        tapOffer(2, R.id.readingRewardsFragment)
        val dialog = start.awaitValue {
            main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.fragments
                .filterIsInstance<ReadingRewardDialogV2>().firstOrNull()?.view
        }
        val coins = ProfileConfigSharedPref(start.app).getCoins()
        // A new user has no subscription that multiplies them: the base 15 coins.
        start.tapText(dialog, start.app.getString(R.string.reading_reward_claim, 15))
        start.awaitValue { ProfileConfigSharedPref(start.app).getCoins().takeIf { it == coins + 15 } }
    }
}
