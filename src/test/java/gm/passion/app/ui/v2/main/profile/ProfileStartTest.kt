/*
 * Drives the profile tab end to end on Robolectric through ProgramStart and the Firebase auth and
 * database the app talks to. Before each test, shared preferences get two locales and the
 * messenger flag, the welcome offer is marked claimed, the main activity opens and the profile tab
 * is tapped. Each test then clicks through screens found with screenAt and checks the outcome in
 * preferences, the navigation back stack, a web view's last loaded URL, Firebase data or the next
 * started activity. Tests that need an account first call signUp, because the account and editor
 * screens act on a signed-up user.
 */
package gm.passion.app.ui.v2.main.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.firebase.auth.EmailAuthProvider
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import gm.passion.app.models.SelectedLanguage
import gm.passion.app.ui.language.adapter.LanguageSelectionAdapter
import gm.passion.app.ui.auth.AuthActivity
import gm.passion.app.ui.launch.LaunchActivity
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.main.profile.settings.ProfileEditingFragment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The profile tab and the screens it leads to, from the program's start: a signed-in, onboarded
 * user taps the profile tab of the bottom navigation, then the settings, the web view of the
 * privacy policy and the app language, as the screens navigate to them.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileStartTest {
    /**
     * JUnit builds a new instance per test, so each test has its own ProgramStart.
     */
    private val start = ProgramStart()
    /**
     * Assigned in openProfileTab, which JUnit runs before every test.
     */
    private lateinit var main: MainWrapperActivity

    /**
     * Preferences are written and committed before openMain so the activity already reads them at
     * start.
     */
    @Before
    fun openProfileTab() {
        // Two app languages and the messenger on, as remote config would send them (set on the QA
        // config screen).
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("available_locales", """{"locales":["en","de"]}""")
            .putString("intercom_messenger_on", "1").commit()
        // A returning user: no welcome offer pops up over the tabs while a test walks them.
        start.welcomeOfferClaimed()
        // Opens the main activity with no deep link; the profile tab is selected by the click
        // below.
        main = start.openMain()
        // Clicking the bottom navigation's profile item leaves every test starting on the profile
        // screen.
        main.findViewById<View>(R.id.profileNav).performClick()
    }

    /**
     * Runs after every test, failed ones included, to release what ProgramStart opened.
     */
    @After
    fun release() = start.release()

    /**
     * Looks the view up by id in the screen's current view and clicks it; requireView throws if
     * the screen has no view yet.
     */
    private fun click(screen: Fragment, id: Int) = screen.requireView().findViewById<View>(id).performClick()

    /**
     * Opens settings through the profile screen's settings icon and returns the fragment shown at
     * the settings destination.
     */
    private fun openSettings(): Fragment {
        click(start.screenAt(main, R.id.profileNav), R.id.ivSettings)
        return start.screenAt(main, R.id.settingsFragment)
    }

    @Test
    fun theProfileTabShowsTheUsersNameAndCoins() {
        // Reads the user's record from the database first, so the coins shown are checked against
        // the stored value whatever it starts at.
        val user = runBlocking {
            FirebaseDatabase.getInstance().getReference("users").child(start.auth.currentUser!!.uid).get().await()
        }
        val profile = start.screenAt(main, R.id.profileNav).requireView()
        // The coin text is filled only after the profile loads, so the wait ends at the first
        // non-empty text.
        val coins = start.awaitValue { profile.findViewById<TextView>(R.id.tvCoins).text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(user.child("coins_current").value.toString(), coins)
        // A new user has no name of their own yet.
        assertEquals(null, user.child("username").value)
        // With no stored username the screen falls back to the default author string.
        assertEquals(start.app.getString(R.string.author_by_default), profile.findViewById<TextView>(R.id.tvUsername).text.toString())
    }

    @Test
    fun theSettingsSwitchTurnsNotificationsOff() {
        // One click from the switch's starting state turns notifications off.
        click(openSettings(), R.id.switchNotifications)

        // The click must be reflected in the stored preference, not only in the switch.
        assertFalse(ConfigSharedPref(start.app).areNotificationsEnabled())
    }

    @Test
    fun thePrivacyPolicyOpensInTheWebView() {
        click(openSettings(), R.id.btPrivacyPolicy)

        // The policy opens in the web view fragment; the WebView shadow records the last URL it
        // was asked to load.
        val web = start.screenAt(main, R.id.webviewFragment).requireView().findViewById<WebView>(R.id.webView)
        assertEquals("https://documents.example/documents/PrivacyPolicy.docx.html", shadowOf(web).lastLoadedUrl)
    }

    /** The anonymous user signs up with an email (the account the profile and account screens edit). */
    private fun signUp(email: String) = runBlocking {
        // Links an email and password credential to the current user, turning the anonymous
        // account into a signed-up one; await throws if linking fails, failing the test.
        start.auth.currentUser!!.linkWithCredential(EmailAuthProvider.getCredential(email, "long-enough-1")).await()
    }

    @Test
    fun aSignedUpUserLogsOutInTheAccountSettings() {
        signUp("mira@mail.example")
        val account = openSettings().requireView().findViewById<View>(R.id.btAccountSettings)
        // The account settings button is clicked only once it is visible, as the wait polls its
        // visibility.
        start.awaitValue { account.takeIf { it.isVisible } }.performClick()
        click(start.screenAt(main, R.id.accountSettingsFragment), R.id.btLogout)

        // Logging out starts AuthActivity, polled as the next activity the application started.
        assertEquals(AuthActivity::class.java.name, start.awaitValue { shadowOf(start.app).nextStartedActivity }.component?.className)
        // Sign-out can complete after the activity start, so the test waits until the current user
        // becomes null.
        start.awaitValue { (start.auth.currentUser == null).takeIf { it } }
    }

    @Test
    fun aSignedUpUserRenamesThemselvesInTheProfileEditor() {
        signUp("mira.renamed@mail.example")
        // For a signed-up user this text opens the profile editor rather than a login.
        click(start.screenAt(main, R.id.profileNav), R.id.tvLoginOrEditProfile)
        val editor = start.screenAt(main, R.id.profileEditingFragment).requireView()
        editor.findViewById<EditText>(R.id.etDisplayName).setText("Mira")
        // btnAction is the editor's save.
        editor.findViewById<View>(R.id.btnAction).performClick()

        val name = FirebaseDatabase.getInstance().getReference("users").child(start.auth.currentUser!!.uid).child("username")
        // The saved name is polled from the database until it matches; only then is the profile
        // tab checked for the same name.
        start.awaitValue { runBlocking { name.get().await() }.value?.takeIf { it == "Mira" } }
        val profile = start.screenAt(main, R.id.profileNav).requireView()
        start.awaitValue { profile.findViewById<TextView>(R.id.tvUsername).text.takeIf { it == "Mira" } }
    }

    @Test
    fun helpOpensTheHelpCenterAndLeavingItOffersToContactUs() {
        // Help opens the help center in the shared web view fragment.
        click(start.screenAt(main, R.id.profileNav), R.id.btFeedback)
        val help = start.screenAt(main, R.id.webviewFragment).requireView()
        assertEquals("https://help.example/en", shadowOf(help.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // Leaving the help center through its back button navigates to the need-help dialog.
        help.findViewById<View>(R.id.backButton).performClick()

        val contact = start.awaitValue { start.navController(main).currentBackStackEntry?.takeIf { it.destination.id == R.id.needHelpDialogFragment } }
        // The dialog's externalNavAction argument records that it came from the help center.
        assertEquals("help_center", contact.arguments?.getString("externalNavAction"))
    }

    @Test
    fun becomeAWriterOpensTheWriterFlowInTheWebView() {
        click(start.screenAt(main, R.id.profileNav), R.id.btBecomeWriter)

        // Become a writer has its own destination, though it also loads its page in a WebView.
        val writer = start.screenAt(main, R.id.becomeWriterFragment).requireView().findViewById<WebView>(R.id.webView)
        assertEquals("https://app-host.example/writer", shadowOf(writer).lastLoadedUrl)
    }

    @Test
    fun messagesOpenTheMessengerForAUserWhoGaveAnEmail() {
        // A stored messenger email is set before the tab is used, so the messages button can show
        // and open the Messages space.
        ProfileConfigSharedPref(start.app).sharedPref.edit().putString("key_intercom_user_email", "mira@mail.example").commit()
        // The messenger stand-in is one per process: nothing presented yet in this test.
        Intercom::class.java.getDeclaredField("presentedSpace").apply { isAccessible = true }.set(Intercom.client(), null)
        val messages = start.screenAt(main, R.id.profileNav).requireView().findViewById<View>(R.id.btMessages)
        // The button is clicked only once it is visible.
        start.awaitValue { messages.takeIf { it.isVisible } }.performClick()

        // presentedSpace was reset to null above, so a Messages value here can only come from this
        // click.
        assertEquals(IntercomSpace.Messages, Intercom.client().presentedSpace)
    }

    @Test
    fun aSignedUpUserChangesTheirPhotoInTheProfileEditor() {
        signUp("mira.photo@mail.example")
        click(start.screenAt(main, R.id.profileNav), R.id.tvLoginOrEditProfile)
        val editing = start.screenAt(main, R.id.profileEditingFragment) as ProfileEditingFragment
        val editor = editing.requireView()
        editor.findViewById<View>(R.id.tvChangePhoto).performClick()
        // Choosing from the library starts the system picker for a result on the main activity.
        start.tap(start.screenAt(main, R.id.imageProfileFragment).requireView().findViewById(R.id.btChooseFromLibrary))
        // The system's picker answers with a picture of the library: a real image file.
        val picture = File(start.app.filesDir, "library.png")
        // A 40 by 30 PNG in the app's files directory, so its size can be traced from the pick to
        // the upload.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture)
        val pick = shadowOf(main).nextStartedActivityForResult
        // The pending request must be an ACTION_PICK intent.
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The result is fed back to the activity with the file's URI as data, as the picker would
        // return it.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // The editor shows the compressed photo and, once it holds its file, saves it (the user's
        // valid name had enabled the save button already).
        start.awaitValue { editor.findViewById<ImageView>(R.id.ivPhoto).drawable?.takeIf { it.intrinsicWidth == 40 } }
        // Waits until the view model's imageFile holds data, so the save below runs after the
        // photo's file exists.
        start.awaitValue { editing.viewModel.imageFile.value.data }
        // The save button is tapped only once it is enabled.
        start.tap(start.awaitValue { editor.findViewById<View>(R.id.btnAction).takeIf { it.isEnabled } })

        // The profile's photo is the upload: the backend serves it as the picture.
        val photo = FirebaseDatabase.getInstance().getReference("users").child(start.auth.currentUser!!.uid).child("photo")
        // The stored photo value is read as a URL string, polled until it is set.
        val url = start.awaitValue { runBlocking { photo.get().await() }.value as String? }
        val served = ImageIO.read(URL(url))
        // Downloading the URL must give back a 40 by 30 image, the size of the picked file.
        assertEquals(40 to 30, served.width to served.height)
    }
}
