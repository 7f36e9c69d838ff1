/*
 * Walks the QA settings path. A launch intent carrying the ?action=4242 link opens
 * AppSettingsActivity, whose settings button starts AppSettings2Activity; its nav host goes from
 * the config main screen to the remote-config list. There the search field narrows the list to
 * profile_banner_type, the row's editor dialog saves "1", and the row's enable button turns the
 * override on. A new MainWrapperActivity is then built, and its profile tab must show the
 * subscription banner.
 */
package gm.passion.app.ui.settings

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import gm.passion.app.ProgramStart
import gm.passion.app.R
import androidx.core.view.isVisible
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.settings.config_list.EditTextDialog
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The QA settings from the program's start: the ?action=4242 link opens them, their remote-config
 * list overrides a value, and the app's next start follows the override.
 */
@RunWith(RobolectricTestRunner::class)
class QaSettingsStartTest {
    private val start = ProgramStart()
    private val app = start.app

    @After
    fun release() = start.release()

    /**
     * Robolectric records started activities instead of launching them, so the next intent is
     * taken from the shadow application and the activity is built by hand.
     */
    private fun nextActivity() = start.awaitValue { shadowOf(app).nextStartedActivity }

    /**
     * Returns the nav host's primary fragment only when the controller is at the given destination
     * and that fragment has a view.
     */
    private fun screenAt(host: NavHostFragment, destination: Int): Fragment = start.awaitValue {
        host.childFragmentManager.primaryNavigationFragment
            ?.takeIf { host.navController.currentDestination?.id == destination && it.view != null }
    }

    @Test
    fun aProfileBannerOverriddenInTheConfigListShowsOnTheNextStart() {
        // A signed-in, onboarded user, so the app's later start goes straight to the main tabs.
        start.signIn(onboarded = true)
        val qa = Robolectric.buildActivity(AppSettingsActivity::class.java, start.launch("passion://open?action=4242")).setup().get()
        qa.findViewById<View>(R.id.btSettings).performClick()
        val configs = Robolectric.buildActivity(AppSettings2Activity::class.java, nextActivity()).setup().get()
        val host = configs.supportFragmentManager.findFragmentById(R.id.nav_host_settings) as NavHostFragment
        screenAt(host, R.id.configMainFragment).requireView().findViewById<View>(R.id.btRemoteConfigs).performClick()
        val list = screenAt(host, R.id.configListFragment)
        list.requireView().findViewById<EditText>(R.id.etSearch).setText("profile_banner_type")
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rvContent)
        val row = start.awaitValue {
            // The list is measured and laid out at 1080 by 1920 on every try, so that position 0
            // can get a view holder.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            rows.findViewHolderForAdapterPosition(0)?.itemView
        }
        row.findViewById<View>(R.id.tvConfig).performClick()
        // The editor is shown with the "edit_config" tag in the list fragment's child manager.
        val editor = start.awaitValue { list.childFragmentManager.findFragmentByTag("edit_config") as? EditTextDialog }
        start.awaitValue { editor.view }
        editor.requireView().findViewById<EditText>(R.id.etConfig).setText("1")
        editor.requireView().findViewById<View>(R.id.btConfigSave).performClick()
        // The value is saved first; the enable button then turns the override on.
        row.findViewById<View>(R.id.btEnable).performClick()

        // The next start (of a user who has had the welcome offer, so none comes over the tabs): the
        // profile tab shows the subscription banner that the shipped config hides.
        start.welcomeOfferClaimed()
        // Launched with no link, like an ordinary start.
        val main = Robolectric.buildActivity(MainWrapperActivity::class.java, start.launch()).setup().get()
        main.findViewById<View>(R.id.profileNav).performClick()
        val tab = main.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val profile = screenAt(tab, R.id.profileNav).requireView()
        start.awaitValue { profile.findViewById<View>(R.id.groupSubscriptionBanner).takeIf { it.isVisible } }
    }
}
