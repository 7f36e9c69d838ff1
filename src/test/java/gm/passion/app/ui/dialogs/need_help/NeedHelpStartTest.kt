package gm.passion.app.ui.dialogs.need_help

import android.view.View
import android.widget.EditText
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.ui.main.MainWrapperActivity
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Need help from the program's start: leaving the help center asks whether the user needs more
 * help; contact us asks a user without an email for one, then opens the messenger (a stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class NeedHelpStartTest {
    private val start = ProgramStart()
    private lateinit var main: MainWrapperActivity

    @After
    fun release() = start.release()

    @Test
    fun contactUsTakesTheUsersEmailAndOpensTheMessenger() {
        // The messenger is on (remote config, set on the QA config screen).
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("intercom_messenger_on", "1").commit()
        // The messenger stand-in is one per process: nothing presented yet in this test.
        Intercom::class.java.getDeclaredField("presentedSpace").apply { isAccessible = true }.set(Intercom.client(), null)
        start.welcomeOfferClaimed()
        main = start.openMain()
        main.findViewById<View>(R.id.profileNav).performClick()
        start.screenAt(main, R.id.profileNav).requireView().findViewById<View>(R.id.btFeedback).performClick()
        start.screenAt(main, R.id.webviewFragment).requireView().findViewById<View>(R.id.backButton).performClick()

        start.screenAt(main, R.id.needHelpDialogFragment).requireView().findViewById<View>(R.id.btContactUs).performClick()
        val email = start.screenAt(main, R.id.input_intercom_name).requireView()
        email.findViewById<EditText>(R.id.etName).setText("mira@mail.example")
        email.findViewById<View>(R.id.btContinue).performClick()

        assertEquals(IntercomSpace.Messages, start.awaitValue { Intercom.client().presentedSpace })
        assertEquals("mira@mail.example", ProfileConfigSharedPref(start.app).intercomUserEmail)
    }
}
