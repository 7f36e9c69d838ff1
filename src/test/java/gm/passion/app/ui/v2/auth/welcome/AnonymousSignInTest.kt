package gm.passion.app.ui.v2.auth.welcome

import com.google.firebase.auth.FirebaseAuth
import gm.passion.app.data.Status
import gm.passion.app.models.AuthViewData
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.auth.AuthViewModel
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.recorded
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sign-in screen of the new Facebook login flow: which welcome screen the remote flag opens,
 * and skipping sign-in, which continues anonymously (Firebase Auth stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class AnonymousSignInTest {
    private lateinit var graph: AppGraph
    private val auth = FirebaseAuth.getInstance()

    @Before
    fun setUp() {
        graph = AppGraph()
    }

    @After
    fun tearDown() = graph.close()

    @Test
    fun skippingSignInContinuesAnonymously() {
        auth.signOut()
        val screen = graph.get<WelcomeV2ViewModel>()
        val states = screen.state.recorded()

        screen.loginAnon()

        val done = awaitValue { states.firstOrNull { it.status != Status.Loading } }
        assertEquals(AuthViewData(true), done.data)
        assertTrue(auth.currentUser!!.isAnonymous)
    }

    @Test
    fun anAnonymousSessionIsKeptRatherThanReplaced() {
        val session = auth.currentUser!!
        val screen = graph.get<WelcomeV2ViewModel>()
        val states = screen.state.recorded()

        screen.loginAnon()

        assertEquals(Status.Success, awaitValue { states.firstOrNull { it.status != Status.Loading } }.status)
        assertEquals(session, auth.currentUser)
    }

    @Test
    fun remoteFlagOpensTheNewFacebookWelcomeScreen() {
        // Off in the shipped defaults; turned on from the QA config screen as remote config would.
        graph.configs.override("new_login_flow_on", "1")

        assertTrue(runBlocking { graph.get<AuthViewModel>().checkIsNewFacebookScreenEnabled() })
    }
}
