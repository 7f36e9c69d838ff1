/*
 * Builds NeedHelpViewModel and InputIntercomEmailViewModel directly over one shared
 * ProfileConfigSharedPref, so an email saved through the input is seen by the next need-help view
 * model. Contact us is judged by the first navigationState emission. With the messenger on and no
 * email it leads to R.id.action_go_zendesk; with the messenger off it gives -1. After a successful
 * save, Intercom has an identified user, and a fresh startSupportFlow presents the Messages space.
 * A blank email ends the save in Error.
 */
package gm.passion.app.ui.dialogs.need_help

import android.os.Bundle
import android.os.Looper
import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.providers.IntercomMessengerConfigProvider
import gm.passion.app.domain.usecases.intercom.RegisterIntercomUserUseCase
import gm.passion.app.domain.usecases.intercom.SetupIntercomUserIdData
import gm.passion.app.shared.common.analytics.navigation.MPExternalNavAnalytics
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.ui.appAnalytics
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.intercom.InputIntercomEmailViewModel
import gm.passion.app.usecases.Configs
import com.google.firebase.auth.FirebaseAuth
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "Contact us" from the need-help dialog: the Intercom messenger (a stand-in) or a way to reach it. */
@RunWith(RobolectricTestRunner::class)
class NeedHelpViewModelTest {
    private lateinit var configs: Configs
    /**
     * Shared by both view models and by RegisterIntercomUserUseCase, so an email saved by one is
     * read by the others.
     */
    private lateinit var profilePrefs: ProfileConfigSharedPref
    private val mpAnalytics = MPAnalyticsHelper()

    @Before
    fun setUp() {
        configs = Configs()
        profilePrefs = ProfileConfigSharedPref(configs.app)
    }

    @After
    fun tearDown() = configs.close()

    /**
     * A new provider on each call, reading the shared configs, so an override must come before
     * needHelp() is built.
     */
    private fun messenger() = IntercomMessengerConfigProvider(configs.remoteConfig, configs.settings, configs.cache)

    private fun needHelp() = NeedHelpViewModel(
        configs.app, Dispatchers.IO, profilePrefs, ScreensAnalytics(appAnalytics(configs.app, mpAnalytics)),
        MPQuestionsAnalytics(mpAnalytics), MPExternalNavAnalytics(mpAnalytics), messenger(),
    )

    private fun emailInput() = InputIntercomEmailViewModel(
        configs.app, Dispatchers.IO, ScreensAnalytics(appAnalytics(configs.app, mpAnalytics)), profilePrefs,
        RegisterIntercomUserUseCase(profilePrefs), MPQuestionsAnalytics(mpAnalytics),
        SetupIntercomUserIdData(FirebaseAuth.getInstance()),
    )

    /**
     * Polls the Deferred while idling the main looper, so any main-thread work it waits on can
     * run. The check throws IllegalStateException after 10 seconds. getCompleted is only called
     * once isCompleted is true, which the loop ensures.
     */
    private fun <T> Deferred<T>.awaitOnMainLooper(): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (!isCompleted) {
            check(System.currentTimeMillis() < deadline) { "Nothing before the deadline" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @OptIn(ExperimentalCoroutinesApi::class)
        return getCompleted()
    }

    /** The destination the dialog is sent to, listening before the tap as the dialog does. */
    private fun NeedHelpViewModel.destinationOfContactUs(): Pair<Int, Bundle> {
        // With Unconfined, the collector starts in the calling thread and is attached before
        // startSupportFlow emits, so the first destination is not missed.
        val next = CoroutineScope(Dispatchers.Unconfined).async { navigationState.first() }
        startSupportFlow()
        // The pair holds the destination id first and its arguments second.
        return next.awaitOnMainLooper().data!!
    }

    @Test
    fun contactUsOpensTheMessengerForTheEmailTheUserGave() {
        configs.override("intercom_messenger_on", "1")
        val emailInput = emailInput()

        // No email yet: the user is asked for one first.
        assertEquals(R.id.action_go_zendesk, needHelp().destinationOfContactUs().first)

        emailInput.saveEmail("reader@example.com")
        // Polls uiState on a Default thread every 10 ms until Success; the main thread meanwhile
        // idles the looper through awaitOnMainLooper, which fails after 10 seconds.
        val saved = CoroutineScope(Dispatchers.Default).async {
            var state: Result<Boolean>? = null
            while (state?.status != Status.Success) state = emailInput.uiState.value.also { Thread.sleep(10) }
            state
        }
        assertEquals(true, saved.awaitOnMainLooper().data)
        assertEquals("reader@example.com", Intercom.client().identifiedUser?.email)

        // A fresh view model that reads the email just saved to profilePrefs.
        needHelp().startSupportFlow()
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds for a presented space; if none appears, the assertion below
        // reports a null.
        while (Intercom.client().presentedSpace == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(IntercomSpace.Messages, Intercom.client().presentedSpace)
    }

    @Test
    fun anEmailThatCannotBeRegisteredEndsTheSaveInAnError() {
        val emailInput = emailInput()

        // A blank email leaves nothing for the registration to log in with.
        emailInput.saveEmail("")
        // The lambda yields null while there is no state or the state is Loading, so only a final
        // status is compared.
        assertEquals(Status.Error, awaitValue { emailInput.uiState.value?.status?.takeIf { it != Status.Loading } })
    }

    @Test
    fun withTheMessengerOffContactUsFallsBackToMail() {
        configs.override("intercom_messenger_on", "0")
        // The email is written straight to the prefs, so this case has an email and differs from
        // the first test only in the messenger flag.
        profilePrefs.sharedPref.edit().putString("key_intercom_user_email", "reader@example.com").commit()

        // -1 asks the host to open the contact-us email instead of navigating.
        assertEquals(-1, needHelp().destinationOfContactUs().first)
    }
}
