package gm.passion.app.ui.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.ui.onboarding.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sign-in from the program's start: a new user on an onboarding flow that starts with
 * authorization is routed to AuthActivity, whose welcome screen signs in with Apple, Google or
 * Facebook (their sign-in pages answered as they would answer) or leads to the email and password screens, and whose new welcome screen may be skipped to continue
 * anonymously (Firebase Auth stand-in); a signed-in new user goes on to onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class AuthStartTest {
    private val start = ProgramStart()
    private val app = start.app
    private lateinit var auth: AuthActivity

    /** A new user's start on a flow that starts with sign-in ([newWelcome]: the new Facebook flow's welcome screen). */
    private fun openSignIn(newWelcome: Boolean = false) {
        AppSettingsConfigPref(app).sharedPref.edit()
            .putString("onboarding_flow", """{"id":"test","configs":[{"id":"authorization"},{"id":"lightCategories"}]}""")
            .putString("new_login_flow_on", if (newWelcome) "1" else "0").commit()
        val intent = start.launch()
        assertEquals(AuthActivity::class.java.name, intent.component?.className)
        auth = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
    }

    @After
    fun release() = start.release()

    private val host get() = auth.supportFragmentManager.findFragmentById(R.id.authNavHostFragment) as NavHostFragment

    /** The screen the sign-in graph shows once it is at [destination], its view created. */
    private fun screenAt(destination: Int): Fragment = start.awaitValue {
        host.childFragmentManager.primaryNavigationFragment
            ?.takeIf { host.navController.currentDestination?.id == destination && it.view != null }
    }

    private fun click(screen: Fragment, id: Int) = screen.requireView().findViewById<View>(id).performClick()

    private fun type(screen: Fragment, id: Int, text: String) = screen.requireView().findViewById<EditText>(id).setText(text)

    private fun nextActivity(): String? = start.awaitValue { shadowOf(app).nextStartedActivity }.component?.className

    @Test
    fun appleSignInOnTheWelcomeScreenLeadsToOnboarding() {
        openSignIn()
        click(screenAt(R.id.welcomeFragment), R.id.btAppleAuth)

        assertEquals(OnBoardingActivity::class.java.name, nextActivity())
        assertEquals("apple.com", start.auth.currentUser!!.providerData.last().providerId)
    }

    @Test
    fun googleSignInOnTheWelcomeScreenLeadsToOnboarding() {
        openSignIn()
        click(screenAt(R.id.welcomeFragment), R.id.btGoogleAuth)

        // Google's sign-in hub (Play services, not to be had) answers the screen's request with
        // the account the user picked, as its result intent carries it.
        val request = start.awaitValue { shadowOf(auth).nextStartedActivityForResult }
        assertEquals(SignInHubActivity::class.java.name, nextActivity())
        val account = GoogleSignInAccount.zaa(
            "g-reader-1", "id-token-of-g-reader-1", "g-reader@mail.example", "G Reader", "G", "Reader",
            null, Long.MAX_VALUE / 1000, "g-reader-1", emptySet<Scope>(),
        )
        val answer = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(auth).receiveResult(request.intent, Activity.RESULT_OK, answer)

        assertEquals(OnBoardingActivity::class.java.name, nextActivity())
        assertEquals("google.com", start.auth.currentUser!!.providerData.last().providerId)
        assertFalse(start.auth.currentUser!!.isAnonymous)
    }

    @Test
    fun facebookSignInOnTheWelcomeScreenLeadsToOnboarding() {
        openSignIn()
        click(screenAt(R.id.welcomeFragment), R.id.btFacebookAuth)

        // Facebook's login page (its service not to be had) answers the SDK's request with the
        // Facebook user's token, as its result intent carries it.
        val page = start.awaitValue { shadowOf(auth).nextStartedActivityForResult }
        assertEquals(FacebookActivity::class.java.name, nextActivity())
        val request = page.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken(
            "token-of-fb-welcome-start-1", FacebookSdk.getApplicationId(), "fb-welcome-start-1", request.permissions,
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null,
        )
        val answer = Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
        shadowOf(auth).receiveResult(page.intent, Activity.RESULT_OK, answer)

        assertEquals(OnBoardingActivity::class.java.name, nextActivity())
        assertEquals("facebook.com", start.auth.currentUser!!.providerData.last().providerId)
        assertFalse(start.auth.currentUser!!.isAnonymous)
    }

    @Test
    fun emailSignUpThroughTheEmailAndPasswordScreensLeadsToOnboarding() {
        openSignIn()
        click(screenAt(R.id.welcomeFragment), R.id.btContinueWithEmail)
        val email = screenAt(R.id.inputEmailFragment)
        type(email, R.id.etName, "new-reader@mail.example")
        click(email, R.id.btContinue)
        val password = screenAt(R.id.inputPasswordFragment)
        type(password, R.id.etPassword, "long-enough-1")
        click(password, R.id.btnNext)

        assertEquals(OnBoardingActivity::class.java.name, nextActivity())
        assertEquals("new-reader@mail.example", start.auth.currentUser!!.email)
        assertFalse(start.auth.currentUser!!.isAnonymous)
    }

    @Test
    fun forgotPasswordSendsTheResetAndOpensItsDialog() {
        start.auth.createUserWithEmailAndPassword("forgot-at-start@mail.example", "the-right-one").result
        start.auth.signOut()
        openSignIn()
        click(screenAt(R.id.welcomeFragment), R.id.btContinueWithEmail)
        val email = screenAt(R.id.inputEmailFragment)
        type(email, R.id.etName, "forgot-at-start@mail.example")
        click(email, R.id.btContinue)
        click(screenAt(R.id.inputPasswordFragment), R.id.tvForgotPassword)

        val dialog = start.awaitValue { host.navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.forgotPasswordDialog } }
        assertEquals("forgot-at-start@mail.example", dialog.arguments?.getString("email"))
    }

    @Test
    fun skippingTheNewWelcomeScreenContinuesAnonymouslyToOnboarding() {
        openSignIn(newWelcome = true)
        screenAt(R.id.welcomeV2Fragment)
        // Back (the screen's skip does the same) on the app's only screen.
        auth.onBackPressedDispatcher.onBackPressed()

        assertEquals(OnBoardingActivity::class.java.name, nextActivity())
        assertTrue(start.auth.currentUser!!.isAnonymous)
    }
}
