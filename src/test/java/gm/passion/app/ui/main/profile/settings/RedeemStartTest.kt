/*
 * Redeems web premium through the UI from the program's start: the profile tab, then the settings
 * icon, then the redeem button, then an email and continue. The test waits for RedeemPremiumModel
 * to report Success with data false, then checks that the email was stored and premium was not
 * granted.
 */
package gm.passion.app.ui.main.profile.settings

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Redeem web premium from the program's start: profile tab, settings, redeem, an email the web funnel doesn't know. */
@RunWith(RobolectricTestRunner::class)
class RedeemStartTest {
    private val start = ProgramStart()

    @After
    fun release() = start.release()

    /**
     * Waits until the current fragment's view holds the view with that id and it is shown, then
     * clicks it, because each screen opens asynchronously.
     */
    private fun tap(main: gm.passion.app.ui.main.MainWrapperActivity, id: Int) =
        start.awaitValue { start.currentFragment(main)?.view?.findViewById<View>(id)?.takeIf { it.isShown } }.performClick()

    @Test
    fun anEmailWithoutWebPremiumIsRefused() {
        start.welcomeOfferClaimed()
        val main = start.openMain()
        main.findViewById<View>(R.id.profileNav).performClick()
        tap(main, R.id.ivSettings)
        tap(main, R.id.btRedeemSubscription)

        val redeem = start.awaitValue { start.currentFragment(main) as? RedeemPremiumFragment }
        redeem.requireView().findViewById<EditText>(R.id.etName).setText("not-a-buyer@example.com")
        redeem.requireView().findViewById<View>(R.id.btContinue).performClick()

        // ViewModelProvider(redeem) returns the model the fragment already holds. The test waits
        // for Success because any earlier state has no answer yet.
        val answer = start.awaitValue {
            ViewModelProvider(redeem)[RedeemPremiumModel::class.java].uiState.value?.takeIf { it.status == Status.Success }
        }
        assertEquals(false, answer.data)
        val profile = ProfileConfigSharedPref(start.app).sharedPref
        assertEquals("not-a-buyer@example.com", profile.getString("key_web_premium_email", null))
        // The default is true, so a missing key also fails this assertion.
        assertFalse(profile.getBoolean("KEY_HAS_PREMIUM", true))
    }
}
