package gm.passion.app.ui.old_screens.invite

import gm.passion.app.data.Status
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.dialogs.InviteRewardViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Inviting a friend: the app's link to share, then the invite reward, claimed once it is offered. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendTest {
    private lateinit var graph: AppGraph
    private val prefs get() = graph.base.profileConfig.sharedPref

    @Before
    fun setUp() {
        graph = AppGraph()
    }

    @After
    fun tearDown() = graph.close()

    @Test
    fun theInviteSharesTheLinkAndItsRewardIsClaimedLater() {
        val invite = graph.get<InviteFriendViewModel>()
        invite.inviteFriend()

        val link = awaitValue { invite.navigationState.value?.takeIf { it.status == Status.Success }?.data }
        assertTrue(link, link.startsWith("https://"))
        // The invite is dated, so the reward dialog is offered a few minutes later.
        awaitValue { prefs.getString("KEY_INVITE_DATE", null) }

        val before = graph.base.profileConfig.getCoins()
        graph.get<InviteRewardViewModel>().claimInviteReward()
        awaitValue { prefs.getBoolean("KEY_FRIEND_INVITE_CLAIMED", false).takeIf { it } }
        assertEquals(before + 33, graph.base.profileConfig.getCoins())
    }
}
