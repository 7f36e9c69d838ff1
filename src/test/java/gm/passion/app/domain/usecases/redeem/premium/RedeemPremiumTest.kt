/*
 * Checks RedeemPremiumUseCase from an AppGraph against TestBackend, where recordWebPremium makes
 * an email known to the web funnel. validate yields a result whose data is true once the backend
 * holds the email. It also writes the premium flag and the redeem-dialog flag into the profile
 * preferences, and checkIfUserHasPremium then reports the premium state. prefs is a getter on
 * graph, so it can be read only after setUp has built the graph.
 */
package gm.passion.app.domain.usecases.redeem.premium

import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitCall
import gm.passion.backend.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Premium bought on the web funnel, redeemed by email through the web-premium API (the replacement backend). */
@RunWith(RobolectricTestRunner::class)
class RedeemPremiumTest {
    private lateinit var graph: AppGraph
    private val prefs get() = graph.base.profileConfig.sharedPref

    @Before
    fun setUp() {
        graph = AppGraph()
    }

    @After
    fun tearDown() = graph.close()

    @Test
    fun anEmailIsPremiumOnlyOnceTheWebFunnelHoldsIt() {
        val redeem = graph.get<RedeemPremiumUseCase>()
        val email = "redeemer@mail.example"

        // Before the backend knows the email, validate yields false and stores the premium flag as
        // false; the default of true passed to getBoolean would show through if nothing had been
        // written.
        assertEquals(false, awaitCall { redeem.validate(email, false) }.data)
        assertFalse(prefs.getBoolean("KEY_HAS_PREMIUM", true))
        assertFalse(awaitCall { redeem.checkIfUserHasPremium() })

        TestBackend.recordWebPremium(email)

        assertEquals(true, awaitCall { redeem.validate(email, false) }.data)
        assertTrue(prefs.getBoolean("KEY_HAS_PREMIUM", false))
        assertTrue(prefs.getBoolean("key_should_show_redeem_dialog_modal", false))
        assertTrue(awaitCall { redeem.checkIfUserHasPremium() })
    }

    @Test
    fun aBlankEmailAsksNothingAndAnAutomaticCheckShowsNoDialog() {
        val redeem = graph.get<RedeemPremiumUseCase>()
        // A blank email leaves the preferences with no premium key at all, so validate answers
        // false without storing anything.
        assertEquals(false, awaitCall { redeem.validate("  ", false) }.data)
        assertFalse(prefs.contains("KEY_HAS_PREMIUM"))


        val email = "auto-redeemer@mail.example"
        TestBackend.recordWebPremium(email)
        // With true as the second argument, premium is still granted, but the dialog flag stays
        // unset.
        assertEquals(true, awaitCall { redeem.validate(email, true) }.data)
        assertFalse(prefs.getBoolean("key_should_show_redeem_dialog_modal", false))
    }
}
