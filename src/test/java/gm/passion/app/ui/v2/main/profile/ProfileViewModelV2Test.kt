/*
 * Checks ProfileViewModelV2 directly, with objects taken from an AppGraph and a billing backend
 * started for the current Firebase user. setUp builds the graph and the store before each test,
 * and tearDown stops billing before closing the graph. loaded() fetches the tab's data, waits
 * until contentState leaves Loading and requires Success. The tests set database fields, remote
 * config overrides, a granted subscription or a stored messenger email, then check the resulting
 * ProfileUiState2 or the recorded navigation and the messenger's presented space.
 */
package gm.passion.app.ui.v2.main.profile

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.recorded
import gm.passion.app.ui.settle
import gm.passion.app.ui.main.profile.ProfileUiState2
import gm.passion.app.ui.startStore
import gm.passion.billing.BillingBackend
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile tab shows the signed-in user's profile and, to a user without a subscription, the
 * subscription banner; "become a writer" opens the messenger or the writer flow.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelV2Test {
    private lateinit var graph: AppGraph
    private lateinit var billing: BillingBackend
    private lateinit var user: String

    @Before
    fun setUp() {
        graph = AppGraph()
        // A current user must exist when setUp runs; the !! fails the test otherwise.
        user = FirebaseAuth.getInstance().currentUser!!.uid
        // The store is started for this user id, so grantSubscription below applies to the
        // signed-in user.
        billing = startStore(graph.app, user)
    }

    @After
    fun tearDown() {
        billing.stop()
        graph.close()
    }

    private fun loaded(): ProfileUiState2 {
        // A view model from the graph, asked for on every call.
        val tab = graph.get<ProfileViewModelV2>()
        tab.fetchData()
        // Any status other than Loading ends the wait; the assertion then demands Success, so an
        // Error fails with its status shown.
        return awaitValue { tab.contentState.value.takeIf { it.status != Status.Loading } }
            .let { assertEquals(Status.Success, it.status); it.data as ProfileUiState2 }
    }

    @Test
    fun theTabShowsTheSignedInUsersNameCoinsAndTheSubscriptionBanner() {
        runBlocking {
            // Writes name and coins into the user's record before loading, so the view model has
            // to read them from the database.
            FirebaseDatabase.getInstance().getReference("users").child(user)
                .updateChildren(mapOf("username" to "Mira", "coins_current" to 120)).await()
        }
        // Turns the subscription banner on through the remote config override.
        graph.configs.override("profile_banner_type", "1")

        val state = loaded()

        assertEquals("Mira", state.profileData.username)
        assertEquals(120, state.profileData.coins)
        // Still anonymous: a username in the database does not make the account signed up.
        assertTrue(state.profileData.isAnon)
        assertTrue(state.showSubscriptionBanner)
        assertEquals(6, state.subscriptionBenefits!!.size)
    }

    @Test
    fun withoutAProfileTheTabShowsTheDefaultNameAndNoCoins() {
        FirebaseAuth.getInstance().signOut()

        val profile = loaded().profileData

        assertEquals(graph.app.getString(R.string.author_by_default), profile.username)
        assertEquals(0, profile.coins)
        assertTrue(profile.isAnon)
    }

    @Test
    fun aSubscriberSeesNoSubscriptionBanner() {
        graph.configs.override("profile_banner_type", "1")
        // A monthly subscription valid for 30 more days from now.
        billing.grantSubscription(user, "month.sub:p1m", Instant.now().plus(30, ChronoUnit.DAYS))

        val state = loaded()

        assertFalse(state.showSubscriptionBanner)
        // Without the banner there is no benefits list either: null, not an empty list.
        assertNull(state.subscriptionBenefits)
    }

    @Test
    fun becomeAWriterOpensTheMessengerForAStoredEmailAndOtherwiseTheWriterFlow() {
        graph.configs.override("intercom_messenger_on", "1")
        val tab = graph.get<ProfileViewModelV2>()
        // Records every navigation event from this point on.
        val destinations = tab.navigationState.recorded()

        tab.startBecomeWriterFlow()
        awaitValue { destinations.firstOrNull() }
        // Without a stored email, the first call navigates to the writer flow action, the first of
        // the recorded pair.
        assertEquals(R.id.action_profileBecomeWriterFlow, (destinations.single().data as Pair<*, *>).first)

        graph.base.profileConfig.sharedPref.edit().putString("key_intercom_user_email", "mira@example.com").commit()
        // With an email now stored, the second call presents the messenger's Messages space
        // instead.
        tab.startBecomeWriterFlow()
        assertEquals(IntercomSpace.Messages, awaitValue { Intercom.client().presentedSpace })
        settle()
        // settle lets pending work finish; a count still of one shows the second call added no
        // navigation.
        assertEquals(1, destinations.size)
    }
}
