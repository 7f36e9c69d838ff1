/*
 * Checks that a Facebook LoginResult passed to WelcomeViewModel.loginFacebook ends with a Firebase
 * user that is not anonymous and lists the Facebook provider, and that the view model's state
 * reports AuthViewData(true). Each test builds an access token, makes it current, takes the view
 * model from the graph, then reads the first state that is not Loading. The second test starts
 * recording only once the sign-in has finished and the view model scope has no running child jobs,
 * so that final state must still be there for a collector that arrives late.
 */
package gm.passion.app.ui.auth.welcome

import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import gm.passion.app.data.Status
import gm.passion.app.models.AuthViewData
import gm.passion.app.ui.AndroidHttpsConnections
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.recorded
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Signing in with Facebook from the welcome screen, as its login callback hands the result to the
 * view model (Facebook SDK answered by the replacement backend, Firebase Auth stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    /**
     * Rebuilt in setUp and closed in tearDown, so each test gets its own graph.
     */
    private lateinit var graph: AppGraph
    private val auth = FirebaseAuth.getInstance()

    @Before
    fun setUp() {
        graph = AppGraph()
        AndroidHttpsConnections.install()
        // FacebookSdk keeps its initialized flag statically, so later tests skip initialization
        // and keep the application from the first graph.
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(graph.app)
    }

    @After
    fun tearDown() = graph.close()

    @Test
    fun facebookSignInOnTheWelcomeScreenSignsTheUserIn() {
        // The application id is read from the initialized SDK, so setUp must run first; the
        // granted permissions match those passed to LoginResult below.
        val token = AccessToken(
            "token-of-fb-welcome-1", FacebookSdk.getApplicationId(), "fb-welcome-1", listOf("public_profile", "email"),
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null,
        )
        // The token is made current before the view model is created and before loginFacebook is
        // called.
        AccessToken.setCurrentAccessToken(token)
        val screen = graph.get<WelcomeViewModel>()
        // Recording starts before loginFacebook, so both the Loading entry and the final state are
        // captured.
        val states = screen.state.recorded()

        screen.loginFacebook(LoginResult(token, null, setOf("public_profile", "email"), emptySet()))

        // The lambda yields null until a state other than Loading has been recorded; Loading
        // entries are skipped.
        val done = awaitValue { states.firstOrNull { it.status != Status.Loading } }
        assertEquals(AuthViewData(true), done.data)
        val user = auth.currentUser!!
        assertFalse(user.isAnonymous)
        // The Facebook provider id in providerData shows that the credential from the token was
        // used, not an anonymous sign-in.
        assertTrue(user.providerData.any { it.providerId == FacebookAuthProvider.PROVIDER_ID })
    }

    @Test
    fun aSignInThatEndsWhileTheScreenIsAwayStillReachesIt() {
        val token = AccessToken(
            "token-of-fb-welcome-2", FacebookSdk.getApplicationId(), "fb-welcome-2", listOf("public_profile", "email"),
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null,
        )
        AccessToken.setCurrentAccessToken(token)
        val screen = graph.get<WelcomeViewModel>()

        // The screen is stopped (Facebook's login in front) while the sign-in ends.
        screen.loginFacebook(LoginResult(token, null, setOf("public_profile", "email"), emptySet()))
        // Yields the user only when one is signed in and viewModelScope has no child jobs left,
        // meaning the sign-in coroutine has ended while nothing was collecting state.
        awaitValue { auth.currentUser?.takeIf { screen.viewModelScope.coroutineContext.job.children.none() } }

        // Back in front, the screen collects again and gets the result that moves the user on.
        val states = screen.state.recorded()
        // Only the state kept after the job ended can match here, because nothing was recorded
        // while it ran.
        val done = awaitValue { states.firstOrNull { it.status != Status.Loading } }
        assertEquals(AuthViewData(true), done.data)
    }
}
