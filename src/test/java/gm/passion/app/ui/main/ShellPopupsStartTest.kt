package gm.passion.app.ui.main

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ironsource.mediationsdk.IronSource
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.ui.auth.AuthActivity
import gm.passion.app.ui.onboarding.OnBoardingActivity
import gm.passion.backend.TestBackend
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The main shell's global pop-ups from the program's start: the redeemed-reward notice, the
 * notification-permission request, the coins and network snackbars, the invite reward.
 */
@RunWith(RobolectricTestRunner::class)
class ShellPopupsStartTest {
    private val start = ProgramStart()
    private val profile = ProfileConfigSharedPref(start.app).sharedPref

    @After
    fun release() = start.release()

    /** The sign-in screen's screen at [destination], once its view is created. */
    private fun AuthActivity.screenAt(destination: Int): Fragment = start.awaitValue {
        val host = supportFragmentManager.findFragmentById(R.id.authNavHostFragment) as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment
            ?.takeIf { host.navController.currentDestination?.id == destination && it.view != null }
    }

    @Test
    fun aWebPremiumBuyerWhoSignsUpIsToldOfTheRewardOnTheNextStart() {
        TestBackend.recordWebPremium("web-buyer@mail.example")
        // A new user's start on a flow that starts with sign-in.
        AppSettingsConfigPref(start.app).sharedPref.edit()
            .putString("onboarding_flow", """{"id":"test","configs":[{"id":"authorization"},{"id":"lightCategories"}]}""")
            .putString("new_login_flow_on", "0").commit()
        val auth = Robolectric.buildActivity(AuthActivity::class.java, start.launch()).setup().get()
        auth.screenAt(R.id.welcomeFragment).requireView().findViewById<View>(R.id.btContinueWithEmail).performClick()
        val email = auth.screenAt(R.id.inputEmailFragment).requireView()
        email.findViewById<EditText>(R.id.etName).setText("web-buyer@mail.example")
        email.findViewById<View>(R.id.btContinue).performClick()
        val password = auth.screenAt(R.id.inputPasswordFragment).requireView()
        password.findViewById<EditText>(R.id.etPassword).setText("long-enough-1")
        password.findViewById<View>(R.id.btnNext).performClick()
        assertEquals(OnBoardingActivity::class.java.name, start.awaitValue { shadowOf(start.app).nextStartedActivity }.component?.className)

        // Once onboarded, the next start opens the main screen.
        ConfigSharedPref(start.app).setOnBoardingDisplayed()
        Robolectric.buildActivity(MainWrapperActivity::class.java, start.launch()).setup()

        val notice = start.awaitValue { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        assertEquals(start.app.getString(R.string.redeemModalTitle), shadowOf(notice).message.toString())
        start.awaitValue { profile.getBoolean("KEY_SHOWN_REDEEM_DIALOG_MODAL1", false).takeIf { it } }
    }

    @Test
    fun aNewUserOnTheLockOverlayBonusIsAskedForNotifications() {
        // The welcome bonus waits on the reader's lock overlay, and no hint screen comes first
        // (remote config, set on the QA config screen).
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("lock_overlay_bonus_on", "1")
            .putString("notification_permission_hint_on", "0").commit()
        val main = start.openMain()

        val asked = start.awaitValue { shadowOf(main).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
    }

    @Test
    fun theAdConsentIsAskedWhenTheConsentPlatformIsOn() {
        // The ad network's stand-in is one per process: no consent given yet in this test.
        IronSource::class.java.getDeclaredField("consent").apply { isAccessible = true }.set(null, null)
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("enable_admob_cmp", "1").commit()
        start.welcomeOfferClaimed()
        start.openMain()

        // The consent service (a stand-in) requires no form, so ads may be requested.
        assertEquals(true, start.awaitValue { IronSource.consent })
    }

    @Test
    fun theSignUpRewardShowsTheCoinsSnackbar() {
        // An anonymous user who has just signed up with an email, as the sign-up leaves them.
        ProfileConfigSharedPref(start.app).setEligibleForAuthReward(true)
        start.welcomeOfferClaimed()
        val main = start.openMain()

        start.awaitValue { main.binding.coinsAssignedContainer.takeIf { it.isVisible && main.binding.tvCoins.text == "33" } }
        assertEquals(true, profile.getBoolean("KEY_CLAIMED_AUTH_REWARD", false))
    }

    @Test
    fun aFriendInvitedMoreThanFiveMinutesAgoPaysTheInviteReward() {
        profile.edit().putString("KEY_INVITE_DATE", LocalDateTime.now().minusMinutes(6).toString()).commit()
        start.welcomeOfferClaimed()
        val controller = start.navController(start.openMain())

        // The main shell offers the reward dialog, which pays the reward (once) as it opens.
        start.awaitValue { controller.currentBackStack.value.lastOrNull { it.destination.id == R.id.InviteFriendFragment } }
        start.awaitValue { profile.getBoolean("KEY_FRIEND_INVITE_CLAIMED", false).takeIf { it } }
    }

    @Test
    fun aLostConnectionShowsTheNetworkSnackbar() {
        start.welcomeOfferClaimed()
        val main = start.openMain()
        val connectivity = start.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        start.awaitValue { start.currentFragment(main) }

        // The system reports the default network lost to its callbacks.
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onLost(network) }

        start.awaitValue { main.binding.tvSnackBarText.text.takeIf { it == start.app.getString(R.string.no_internet_connection) } }
    }
}
