package gm.passion.app.ui.v2.main.rewards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.data.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rewards tab from the program's start: a new user taps it in the bottom bar. */
@RunWith(RobolectricTestRunner::class)
class RewardsStartTest {
    private val start = ProgramStart()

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

    @Test
    fun theVideoOfferOpensTheVideoDialog() {
        val main = start.openMain()
        main.findViewById<View>(R.id.nav_rewards).performClick()
        val tab = start.awaitValue { start.currentFragment(main) as? RewardsFragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rvRewards)
        // The video offer's card, second in the list.
        start.awaitValue { list.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        val controller = start.navController(main)
        start.awaitValue { controller.currentBackStack.value.lastOrNull { it.destination.id == R.id.rewardVideoAdDialog } }
    }
}
