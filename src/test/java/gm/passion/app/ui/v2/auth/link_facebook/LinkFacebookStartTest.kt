package gm.passion.app.ui.v2.auth.link_facebook

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.main.profile.ProfileUiState2
import gm.passion.app.ui.v2.main.profile.ProfileFragmentV2
import gm.passion.app.ui.v2.main.profile.ProfileViewModelV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Linking Facebook from the program's start: a reader signed in with email, on the new Facebook
 * login flow, opens the link sheet from the profile tab's offer; Facebook login (its Graph API
 * answered by the replacement backend) links the account, and the main screen credits the bonus
 * coins at its next start.
 */
@RunWith(RobolectricTestRunner::class)
class LinkFacebookStartTest {
    private val start = ProgramStart()
    private val app = start.app

    @After
    fun release() = start.release()

    private fun openMain(): MainWrapperActivity =
        Robolectric.buildActivity(MainWrapperActivity::class.java, start.launch()).setup().get()

    @Test
    fun emailReaderLinksFacebookFromTheProfileTabAndGetsTheBonusCoins() {
        AppSettingsConfigPref(app).sharedPref.edit().putString("new_login_flow_on", "1").commit()
        val reader = start.auth.createUserWithEmailAndPassword("linking-reader@mail.example", "long-enough-1").result.user!!
        ConfigSharedPref(app).setOnBoardingDisplayed()
        start.welcomeOfferClaimed()
        val main = openMain()
        main.findViewById<View>(R.id.profileNav).performClick()
        val profile = start.awaitValue {
            main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.primaryNavigationFragment as? ProfileFragmentV2
        }
        val profileScreen = ViewModelProvider(profile)[ProfileViewModelV2::class.java]
        val offer = start.awaitValue { (profileScreen.contentState.value.data as? ProfileUiState2)?.profileData?.facebookLoginData }
        assertTrue(offer.isFacebookLoginLinkAccountEligible)
        // The offer box's tap (Compose content).
        profileScreen.openLinkFacebookAccountDialog()
        val sheet = start.awaitValue {
            main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.fragments
                .filterIsInstance<LinkFacebookAccountBottomSheetDialogFragment>().firstOrNull()
        }

        // What Facebook login hands the sheet's callback: the Facebook user's token, made current.
        val token = AccessToken(
            "token-of-fb-start-1", FacebookSdk.getApplicationId(), "fb-start-1", listOf("public_profile", "email"),
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null,
        )
        AccessToken.setCurrentAccessToken(token)
        sheet.viewModel.loginFacebook(LoginResult(token, null, setOf("public_profile", "email"), emptySet()))

        val user = start.awaitValue { start.auth.currentUser?.takeIf { u -> u.providerData.any { it.providerId == FacebookAuthProvider.PROVIDER_ID } } }
        assertEquals(reader.uid, user.uid)

        // The main screen's next start credits the bonus coins.
        val coins = ProfileConfigSharedPref(app).getCoins()
        openMain()
        start.awaitValue { ProfileConfigSharedPref(app).getCoins().takeIf { it == coins + offer.bonusCoins } }
    }
}
