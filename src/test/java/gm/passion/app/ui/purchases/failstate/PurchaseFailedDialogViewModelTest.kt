/*
 * Tests where PurchaseFailedDialogViewModel's contact-us flow leads, depending on the
 * "intercom_messenger_on" remote config value. destinationOfContactUs sets that value before
 * taking the view model from the graph. It starts the flow and returns the first navigation
 * destination recorded. With the messenger on, a user with no stored email is first sent to
 * action_go_zendesk, and after an email is saved the messenger's Messages space opens; with it off
 * the destination is -1.
 */
package gm.passion.app.ui.purchases.failstate

import gm.passion.app.R
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.recorded
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "Contact us" in the purchase-failed dialog: the support messenger (a stand-in), or email. */
@RunWith(RobolectricTestRunner::class)
class PurchaseFailedDialogViewModelTest {
    private lateinit var graph: AppGraph

    @Before
    fun setUp() {
        graph = AppGraph()
    }

    @After
    fun tearDown() = graph.close()

    private fun destinationOfContactUs(messengerOn: Boolean): Int {
        // The override is set first, so the view model taken on the next line is created with the
        // value already in place.
        graph.configs.override("intercom_messenger_on", if (messengerOn) "1" else "0")
        val dialog = graph.get<PurchaseFailedDialogViewModel>()
        val destinations = dialog.navigationState.recorded()
        dialog.startIntercomMessagesFlow()
        // The first recorded navigation's data is a pair whose first element is the destination
        // id.
        return awaitValue { destinations.firstOrNull() }.data!!.first
    }

    @Test
    fun contactUsAsksForAnEmailThenOpensTheMessenger() {
        assertEquals(R.id.action_go_zendesk, destinationOfContactUs(messengerOn = true))

        // commit writes the email synchronously, so the view model created next already finds it.
        graph.base.profileConfig.sharedPref.edit().putString("key_intercom_user_email", "buyer@mail.example").commit()
        graph.get<PurchaseFailedDialogViewModel>().startIntercomMessagesFlow()
        assertEquals(IntercomSpace.Messages, awaitValue { Intercom.client().presentedSpace })
    }

    @Test
    fun withTheMessengerOffContactUsIsAnEmail() {
        // -1 asks the dialog to write to support by email instead of navigating.
        assertEquals(-1, destinationOfContactUs(messengerOn = false))
    }
}
