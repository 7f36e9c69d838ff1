/*
 * Drives the social-follow reward through the running app: the rewards tab's social card opens the
 * social screen, the Instagram follow button fires a view intent, and after going back and
 * reopening, the screen shows the follow's timer. The claim date is then written a second in the
 * past to the user's node in the realtime database, and a third opening finds the reward ready to
 * claim, credits its coins and marks it claimed. Each reopening makes a new fragment, so the
 * screen and view model are fetched again each time.
 */
package gm.passion.app.ui.v2.main.rewards.social_rewards

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.models.rewards.SocialMediaName
import gm.passion.app.models.rewards.SocialMediaState
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.v2.main.rewards.RewardsFragment
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The social-follow reward from the program's start: the rewards tab's social card, follow, wait, claim. */
@RunWith(RobolectricTestRunner::class)
class SocialRewardStartTest {
    private val start = ProgramStart()

    @After
    fun release() = start.release()

    /** The social screen opened from the rewards tab's card, once it lists the networks. */
    private fun openSocial(main: MainWrapperActivity): Pair<SocialRewardFragment, SocialRewardViewModel> {
        // Clicked on every opening because going back leaves the rewards tab showing and the
        // social card has to be tapped again.
        main.findViewById<View>(R.id.nav_rewards).performClick()
        val tab = start.awaitValue { start.currentFragment(main) as? RewardsFragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rvRewards)
        // Position 3 is the social card in the default list of daily, video, reading and social
        // rewards.
        start.awaitValue { list.findViewHolderForAdapterPosition(3) }.itemView.performClick()
        val screen = start.awaitScreen(main, SocialRewardFragment::class.java)
        // Scoped to this fragment instance, so the state read here is what this screen shows.
        val viewModel = ViewModelProvider(screen)[SocialRewardViewModel::class.java]
        // Rows must be listed before a follow button can be tapped or a row looked up by index.
        start.awaitValue { viewModel.contentState.value.data?.takeIf { it.isNotEmpty() } }
        return screen to viewModel
    }

    @Test
    fun followingOpensTheLinkAndTheCoinsAreClaimedAfterTheWait() {
        // Without this, the welcome offer would open over the tab and the card tap would be
        // dropped.
        start.welcomeOfferClaimed()
        val main = start.openMain()
        // A var because both values are replaced after each reopening.
        var (screen, viewModel) = openSocial(main)
        val networks = viewModel.contentState.value.data!!
        // The same index picks the nth follow button and the nth state row, so it relies on the
        // buttons being in list order.
        val instagram = networks.indexOfFirst { it.name == SocialMediaName.INSTAGRAM }
        start.tapText(screen.requireView(), start.app.getString(R.string.social_follow_button), instagram)
        val opened = start.awaitValue { shadowOf(start.app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.instagram.com/example_app", opened.dataString)

        // Back from the link, the user opens the screen again: the follow's timer runs.
        main.onBackPressedDispatcher.onBackPressed()
        // The screen was rebuilt after going back, so its old view model no longer reflects what
        // is shown.
        viewModel = openSocial(main).second
        start.awaitValue { viewModel.contentState.value.data?.get(instagram)?.takeIf { it.state == SocialMediaState.TIMER_ON } }
        // Three minutes later (the timer's end as the profile keeps it), the coins can be claimed.
        FirebaseDatabase.getInstance().getReference("users").child(start.auth.currentUser!!.uid).child("socials_claimed")
            .child(SocialMediaName.INSTAGRAM.socialName).child("date").setValue(LocalDateTime.now().minusSeconds(1).toString())
        // Reopening makes the screen read the changed claim date.
        main.onBackPressedDispatcher.onBackPressed()
        val ready = openSocial(main)
        screen = ready.first
        viewModel = ready.second
        start.awaitValue { viewModel.contentState.value.data?.get(instagram)?.takeIf { it.state == SocialMediaState.READY_TO_CLAIM } }

        val before = ProfileConfigSharedPref(start.app).getCoins()
        start.tapText(screen.requireView(), start.app.getString(R.string.terms_reward_popup_claim))
        // Taken from the first listing; the amount is read there, before the follow.
        val reward = networks[instagram].coinsCoast
        start.awaitValue { ProfileConfigSharedPref(start.app).getCoins().takeIf { it == before + reward } }
        start.awaitValue { viewModel.contentState.value.data?.get(instagram)?.takeIf { it.state == SocialMediaState.CLAIMED } }
    }
}
