package gm.passion.app.ui.launch

import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.firebase.auth.FirebaseAuth
import gm.passion.app.MainApp
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.models.CampaignState
import gm.passion.app.models.SplashViewData
import gm.passion.app.ui.AppGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The startup pipeline LaunchActivity starts (onStart) and the state it routes on: signed in or
 * not and whether onboarding was shown (sign-in, onboarding or the main screen), or a campaign
 * book to open in the reader.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchViewModelTest {
    private lateinit var graph: AppGraph
    private val auth = FirebaseAuth.getInstance()

    @Before
    fun setUp() {
        graph = AppGraph()
        // The attribution SDK has answered, so the pipeline does not wait for it.
        graph.base.configPref.setAppsFlyerSetupFinished(true)
    }

    @After
    fun tearDown() = graph.close()

    private fun <T> LiveData<Result<T>>.awaitResult(): Result<T> {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("No launch state before the deadline")
    }

    /** An onboarding flow set on the QA config screen, as remote config would send it. */
    private fun onboardingFlow(vararg screens: String) = graph.configs.override(
        "onboarding_flow",
        """{"id":"test","configs":[${screens.joinToString(",") { "{\"id\":\"$it\"}" }}]}""",
    )

    @Test
    fun newUserStaysSignedOutWhenTheFlowStartsWithSignIn() {
        auth.signOut()
        onboardingFlow("authorization", "lightCategories", "firstChapter")
        val viewModel = graph.get<LaunchViewModel>()

        viewModel.onStart()

        val state = viewModel.contentState.awaitResult()
        assertEquals(Status.Success, state.status)
        assertEquals(SplashViewData(loggedIn = false, ready = true), state.data)
        assertNull(auth.currentUser)
        assertFalse(graph.base.configPref.isOnBoardingDisplayed())
    }

    @Test
    fun newUserIsSignedInAnonymouslyWhenTheFlowHasNoSignInStep() {
        auth.signOut()
        onboardingFlow("lightCategories", "firstChapter")
        val viewModel = graph.get<LaunchViewModel>()

        viewModel.onStart()

        // Signed in but not onboarded: LaunchActivity opens the onboarding.
        assertEquals(SplashViewData(loggedIn = true, ready = true), viewModel.contentState.awaitResult().data)
        assertTrue(auth.currentUser!!.isAnonymous)
        assertFalse(graph.base.configPref.isOnBoardingDisplayed())
    }

    @Test
    fun newUserOfAFlowWithNoScreensIsOnboardedAtOnce() {
        // The shipped flow has no screens: the new user is signed in anonymously and onboarding
        // counts as shown, so the main screen opens.
        auth.signOut()
        val viewModel = graph.get<LaunchViewModel>()

        viewModel.onStart()

        assertEquals(SplashViewData(loggedIn = true, ready = true), viewModel.contentState.awaitResult().data)
        assertTrue(auth.currentUser!!.isAnonymous)
        assertTrue(graph.base.configPref.isOnBoardingDisplayed())
        assertEquals(1L, graph.base.configPref.sharedPref.getLong("key_app_open_counter", 0))
    }

    @Test
    fun onboardedUserKeepsTheSessionAndGoesToTheMainScreen() {
        graph.base.configPref.setOnBoardingDisplayed()
        onboardingFlow("authorization", "lightCategories")
        val user = auth.currentUser
        val viewModel = graph.get<LaunchViewModel>()

        viewModel.onStart()

        assertEquals(SplashViewData(loggedIn = true, ready = true), viewModel.contentState.awaitResult().data)
        assertEquals(user, auth.currentUser)
    }

    @Test
    fun campaignAdOpensItsBookInsteadOfTheNormalFlow() {
        graph.configs.override("campaign_books", """{"id":"spring","books":[{"book_id":"b-salt-crown","key":"salt"}]}""")
        graph.base.configPref.saveAdName("promo_phkey_salt_v2")
        val viewModel = graph.get<LaunchViewModel>()

        viewModel.onStart()

        val state = viewModel.campaignState.awaitResult()
        assertEquals(Status.Success, state.status)
        val campaign: CampaignState = state.data!!
        assertEquals("b-salt-crown", campaign.book?.bookId)
        assertTrue(campaign.loggedIn)
        // The fast onboarding runs once: later starts take the normal flow.
        assertTrue(graph.base.configPref.sharedPref.getBoolean("campaign_on_boarding_displayed", false))
        assertTrue(graph.base.configPref.isOnBoardingDisplayed())
        assertNull(viewModel.contentState.value)
    }

    @Test
    fun unknownCampaignKeyFallsBackToTheNormalFlow() {
        graph.base.configPref.saveAdName("promo_phkey_nosuchbook")
        val viewModel = graph.get<LaunchViewModel>()

        viewModel.onStart()

        assertEquals(SplashViewData(loggedIn = true, ready = true), viewModel.contentState.awaitResult().data)
        assertNull(viewModel.campaignState.value)
    }

    @Test
    fun appThatFailedToStartShowsOnlyTheError() {
        (graph.app as MainApp).everythingWentWrong = true
        onboardingFlow("lightCategories")
        val viewModel = graph.get<LaunchViewModel>()

        viewModel.onStart()

        val state = viewModel.contentState.awaitResult()
        assertEquals(Status.Error, state.status)
        assertEquals(graph.app.getString(R.string.something_went_wrong), state.message)
        // No step of the pipeline ran: not even the launch counter moved.
        assertEquals(0L, graph.base.configPref.sharedPref.getLong("key_app_open_counter", 0))
    }
}
