package gm.passion.app.ui.main.profile.settings

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.database.FirebaseDatabase
import com.tencent.mmkv.MMKV
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.models.SelectedLanguage
import gm.passion.app.ui.auth.AuthActivity
import gm.passion.app.ui.language.LanguageSelectionDialogFragment
import gm.passion.app.ui.language.adapter.LanguageSelectionAdapter
import gm.passion.app.ui.launch.LaunchActivity
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.v2.main.discover.DiscoverV2Fragment
import gm.passion.app.ui.v2.main.discover.DiscoverV2ViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The settings from the program's start (profile tab, settings): clear the cache, change the app
 * language (the app starts again in it), delete the account.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsStartTest {
    private val start = ProgramStart()
    private lateinit var main: MainWrapperActivity

    @After
    fun release() = start.release()

    /** The settings screen of the user's start ([signedIn] runs once the user is in, on the main screen). */
    private fun openSettings(signedIn: () -> Unit = {}): View {
        start.welcomeOfferClaimed()
        main = start.openMain()
        signedIn()
        main.findViewById<View>(R.id.profileNav).performClick()
        start.screenAt(main, R.id.profileNav).requireView().findViewById<View>(R.id.ivSettings).performClick()
        return start.screenAt(main, R.id.settingsFragment).requireView()
    }

    /** Taps the confirming button of the dialog the screen has just shown. */
    private fun confirm() = start.awaitValue { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun clearingTheCacheEmptiesIt() {
        val settings = openSettings {
            // The home tab's sections from the backend, which the app keeps in its cache.
            val home = start.awaitScreen(main, DiscoverV2Fragment::class.java)
            start.awaitValue<Any> { ViewModelProvider(home)[DiscoverV2ViewModel::class.java].contentState.value?.takeIf { it.status == Status.Success } }
            // They take about 4 kB, under the 5000 bytes the screen shows as empty: more kept beside them.
            MMKV.mmkvWithID().putString("key_cached_chapter", "x".repeat(5000))
        }
        val size = settings.findViewById<TextView>(R.id.tvCacheSize)
        start.awaitValue { size.text.toString().takeIf { it.isNotEmpty() && it != "0 B" } }

        settings.findViewById<View>(R.id.btClearCache).performClick()
        confirm()

        start.awaitValue { size.text.takeIf { it == "0 B" } }
    }

    @Test
    fun aLanguagePickedInTheSettingsIsTheLanguageOfTheNextStart() {
        // The language entry shows, and German is offered beside English (remote config, set on
        // the QA config screen).
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("localization_button_on", "1")
            .putString("available_locales", """{"locales":["en","de"]}""").commit()
        val language = openSettings().findViewById<View>(R.id.btPreferredLanguage)
        start.awaitValue { language.takeIf { it.isShown } }.performClick()
        val languages = start.screenAt(main, R.id.language_selection_dialog_fragment).let { it as LanguageSelectionDialogFragment }
            .requireView().findViewById<RecyclerView>(R.id.rvLanguages)
        val german = start.awaitValue {
            (languages.adapter as LanguageSelectionAdapter).list.filterIsInstance<SelectedLanguage>()
                .indexOfFirst { it.language.locale == "de" }.takeIf { it >= 0 }
                ?.let { languages.findViewHolderForAdapterPosition(it)?.itemView }
        }
        german.performClick()

        val restart = start.awaitValue { shadowOf(start.app).nextStartedActivity }
        assertEquals(LaunchActivity::class.java.name, restart.component?.className)
        val next = Robolectric.buildActivity(MainWrapperActivity::class.java, start.launch()).setup().get()
        assertEquals("de", next.resources.configuration.locales[0].language)
    }

    @Test
    fun aSignedUpUserDeletesTheAccount() {
        // The anonymous user signs up with an email first.
        val account = openSettings {
            runBlocking { start.auth.currentUser!!.linkWithCredential(EmailAuthProvider.getCredential("leaving@mail.example", "long-enough-1")).await() }
        }.findViewById<View>(R.id.btAccountSettings)
        val uid = start.auth.currentUser!!.uid
        start.awaitValue { account.takeIf { it.isShown } }.performClick()
        val delete = start.screenAt(main, R.id.accountSettingsFragment).requireView().findViewById<View>(R.id.btDeleteAccount)
        start.awaitValue { delete.takeIf { it.isShown } }.performClick()
        confirm()

        assertEquals(AuthActivity::class.java.name, start.awaitValue { shadowOf(start.app).nextStartedActivity }.component?.className)
        assertEquals(null, start.auth.currentUser)
        val deletedAt = runBlocking { FirebaseDatabase.getInstance().getReference("users").child(uid).child("deleted_at").get().await() }
        assertNotEquals(null, deletedAt.value)
    }
}
