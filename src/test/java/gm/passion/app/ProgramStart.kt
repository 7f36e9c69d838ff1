package gm.passion.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.ProxyBillingActivity
import com.google.firebase.auth.FirebaseAuth
import gm.passion.app.domain.AppLocalSettingsPrefs
import gm.passion.app.domain.billing.BillingConfigPref
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.shared.graphql.data.source.MPGraphQLConfigSharedPref
import gm.passion.app.ui.launch.LaunchActivity
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.read.ReadChapterFragment
import gm.passion.app.ui.v2.main.library.LibraryV2Fragment
import gm.passion.app.ui.v2.main.views.LargeProgressBookV2ViewModel_
import gm.passion.app.ui.v2.views.HorizontalCarouselModel_
import gm.passion.app.util.DebouncingOnClickListener
import gm.passion.backend.TestBackend
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The program's start as a test drives it: the app (MainApp with its DI graph, as TestMainApp)
 * pointed at the replacement backend through its own settings, a signed-out user, the manifest's
 * launcher Activity launched and the screens it opens followed. [release] ends it (the screens it
 * launched, and the media session the main screen's player connects to).
 */
class ProgramStart {
    val app = ApplicationProvider.getApplicationContext<TestMainApp>()
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    /** The media service the main screen's player connects to. */
    val media = app.bindMediaService()
    /** The screens the start launched, closed by [release]. */
    private val screens = mutableListOf<ActivityController<*>>()

    init {
        MPGraphQLConfigSharedPref(app).sharedPref.edit().putString("KEY_GRAPHQL_URL", TestBackend.graphqlUrl).commit()
        AppLocalSettingsPrefs(app).sharedPref.edit().putString("key_base_url", TestBackend.restBaseUrl).commit()
        auth.signOut()
    }

    fun release() {
        // The screens close as a user leaving the app closes them, so that the work they started
        // ends with them instead of answering into the next test's main looper.
        screens.asReversed().forEach { it.close() }
        media.destroy()
    }

    fun signIn(onboarded: Boolean) {
        runBlocking { auth.signInAnonymously().await() }
        if (onboarded) ConfigSharedPref(app).setOnBoardingDisplayed()
    }

    /**
     * Runs the store's purchase screen that a purchase opened to its end: the billing library's
     * ProxyBillingActivity, started for the purchase (nothing here runs it by itself), starts the
     * Play Store's buy intent and gets the Play billing stand-in's answer as its activity result
     * (unpaid, unless the test's own call on the stand-in said otherwise).
     */
    fun finishPurchaseScreen() {
        val started = awaitValue {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ProxyBillingActivity::class.java.name }
        }
        val proxy = Robolectric.buildActivity(ProxyBillingActivity::class.java, started).setup().get()
        val buy = shadowOf(proxy).lastIntentSenderRequest
        shadowOf(proxy).callOnActivityResult(buy.requestCode, Activity.RESULT_OK, app.playBilling.finishPurchaseScreen())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [found] gives a value, or fails after 60 s. */
    fun <T> awaitValue(found: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("Nothing before the deadline")
    }

    /**
     * Launches the manifest's launcher Activity (with [link] as its data, [extras] as a notification
     * hands them) and returns the screen it starts.
     */
    fun launch(link: String? = null, extras: Bundle? = null): Intent {
        val intent = requireNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        link?.let { intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(it)) }
        extras?.let { intent.putExtras(it) }
        assertEquals(LaunchActivity::class.java.name, intent.component?.className)
        screens += Robolectric.buildActivity(LaunchActivity::class.java, intent).setup()
        // The attribution SDK's first answer, which its service (not to be had here) would send.
        app.appsflyerInitializerHolder.onInitFinished()
        return awaitValue { shadowOf(app).nextStartedActivity }
    }

    /** A signed-in, onboarded user's start (with [link] or [extras]): the main screen it opens, set up. */
    fun openMain(link: String? = null, extras: Bundle? = null): MainWrapperActivity {
        signIn(onboarded = true)
        val main = launch(link, extras)
        assertEquals(MainWrapperActivity::class.java.name, main.component?.className)
        return Robolectric.buildActivity(MainWrapperActivity::class.java, main).setup().also { screens += it }.get()
    }

    /** Whether the app's own billing check finds the store's weekly plan active for the user. */
    fun weeklyPlanActive(): Boolean {
        var active: Boolean? = null
        MainScope().launch { active = BillingRepo(BillingConfigPref(app)).isSubscriptionActive("week.sub:p1w").data }
        return awaitValue { active }
    }

    /**
     * A signed-in user's start at a locked chapter (the reader the chapter link opens): the user
     * closes the new user's welcome offer above it and, with no coins, taps the timer lock
     * overlay's unlock button. Returns the main screen.
     */
    fun unlockLockedChapterWithoutCoins(): MainWrapperActivity {
        val main = openMain("passion://open/chapter?bookId=b-lighthouse&chapterId=c-lighthouse-2")
        val controller = navController(main)
        val reader = awaitValue {
            controller.currentBackStack.value.lastOrNull { it.destination.id == R.id.read_activity }
                ?.let { currentFragment(main) as? ReadChapterFragment }
        }
        // A new user's welcome offer opens above the reader; the user closes it first.
        awaitValue { controller.currentBackStack.value.lastOrNull { it.destination.id == R.id.welcomeOfferDialogFragment } }
        main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>().last().dismiss()
        // The timer lock overlay's unlock button (its merged binding's btEnableNotifications).
        val unlock = awaitValue { reader.lockOverlay?.findViewById<View>(R.id.btEnableNotifications)?.takeIf { it.isShown } }
        // No coins at the tap (the start credits a new user's coins meanwhile).
        ProfileConfigSharedPref(app).sharedPref.edit().putInt("key_user_profile_coins", 0).commit()
        unlock.performClick()
        return main
    }

    /**
     * The library tab of [main], opened at a chapter link of the lighthouse book, once the reader
     * has saved the book and the tab lists it under "reading". The tab's first load lists the books
     * cached then; a load that ends before the tab listens shows nothing until the tab loads again,
     * as it does when the user comes back to it.
     */
    fun openLibraryAfterReading(main: MainWrapperActivity): LibraryV2Fragment {
        awaitValue { currentFragment(main) as? ReadChapterFragment }
        awaitValue { runBlocking { UserSelectionsRepo(app).db.myBookDao().getByBookUid("b-lighthouse") } }
        main.findViewById<View>(R.id.library_screen_fragment).performClick()
        var library = awaitValue { currentFragment(main) as? LibraryV2Fragment }
        val firstLoad = System.currentTimeMillis() + 20_000
        while (readingBooks(library).isEmpty() && System.currentTimeMillis() < firstLoad) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        if (readingBooks(library).isEmpty()) {
            main.findViewById<View>(R.id.home_screen_fragment).performClick()
            awaitValue { currentFragment(main)?.takeIf { it !is LibraryV2Fragment } }
            tap(main.findViewById(R.id.library_screen_fragment))
            library = awaitValue { currentFragment(main) as? LibraryV2Fragment }
        }
        awaitValue { readingBooks(library).takeIf { it.isNotEmpty() } }
        return library
    }

    /** The books the library tab lists under "reading". */
    fun readingBooks(library: LibraryV2Fragment) =
        library.modelController.adapter.copyOfModels.filterIsInstance<HorizontalCarouselModel_>()
            .flatMap { it.models_List!! }.filterIsInstance<LargeProgressBookV2ViewModel_>()

    /** The screen shown in the main screen's nav_host_container. */
    fun currentFragment(main: MainWrapperActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.primaryNavigationFragment

    /** Waits until the main screen shows a [T] (its nav host's current fragment) and returns it. */
    fun <T : Fragment> awaitScreen(main: MainWrapperActivity, screen: Class<T>): T = try {
        awaitValue { screen.cast(currentFragment(main)?.takeIf { screen.isInstance(it) }) }
    } catch (e: AssertionError) {
        throw AssertionError("${screen.simpleName} not shown; the screen is ${currentFragment(main)?.javaClass?.simpleName}", e)
    }

    /** The main screen's fragment once its navigation is at [destination], its view created. */
    fun screenAt(main: MainWrapperActivity, destination: Int): Fragment = awaitValue {
        main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.fragments
            .lastOrNull { it.view != null }
            ?.takeIf { navController(main).currentDestination?.id == destination }
    }

    /**
     * A user who has had the welcome offer (its reward claimed on this device), so none comes over
     * the home tab: the home's navigation runs only while the home tab is the current screen.
     */
    fun welcomeOfferClaimed() {
        ProfileConfigSharedPref(app).sharedPref.edit().putBoolean("key_claimed_local_welcome_reward", true).commit()
    }

    /** The main screen's navigation (its nav_host_container). */
    fun navController(main: MainWrapperActivity): NavController =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController

    /** Taps [view] once the app takes taps again (half a second after the last one), as a finger would. */
    /** The views of every window shown (a Compose sheet has a window of its own). */
    fun windowViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>).filterIsInstance<View>()
    }

    fun tap(view: View) {
        awaitValue { DebouncingOnClickListener.enabled.takeIf { it } }
        view.performClick()
    }

    /**
     * Taps the [index]th Compose control under [root] that shows [text] (a button's label), as a
     * finger would: the control's own click action.
     */
    fun tapText(root: View, text: String, index: Int = 0) {
        val control = awaitValue { composeControls(root, text).getOrNull(index) }
        control.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun composeControls(view: View, text: String): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.rootSemanticsNode.all().filter { it.shows(text) }
            // The control itself, not a clickable container around it.
            .filter { node -> node.children.flatMap { it.all() }.none { it.shows(text) } }
        is ViewGroup -> (0 until view.childCount).flatMap { composeControls(view.getChildAt(it), text) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsActions.OnClick) != null &&
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) }
}
