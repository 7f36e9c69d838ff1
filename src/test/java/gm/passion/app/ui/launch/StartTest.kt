package gm.passion.app.ui.launch

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import gm.passion.app.MainApp
import gm.passion.app.R
import gm.passion.app.TestMainApp
import gm.passion.app.domain.AppLocalSettingsPrefs
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.shared.graphql.data.source.MPGraphQLConfigSharedPref
import gm.passion.app.ui.auth.AuthActivity
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.onboarding.OnBoardingActivity
import gm.passion.app.ui.settings.AppSettingsActivity
import gm.passion.backend.TestBackend
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The program's start: the manifest's Application (MainApp, with the DI graph) and its launcher
 * Activity, on the replacement backend, routing each kind of user and deep link to its screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<MainApp>()
    private val auth = FirebaseAuth.getInstance()
    private val config = ConfigSharedPref(app)
    private val media = (app as TestMainApp).bindMediaService()

    @Before
    fun pointAtBackend() {
        MPGraphQLConfigSharedPref(app).sharedPref.edit().putString("KEY_GRAPHQL_URL", TestBackend.graphqlUrl).commit()
        AppLocalSettingsPrefs(app).sharedPref.edit().putString("key_base_url", TestBackend.restBaseUrl).commit()
        auth.signOut()
    }

    @After
    fun releaseMediaSession() {
        media.destroy()
    }

    private fun signIn(onboarded: Boolean) {
        runBlocking { auth.signInAnonymously().await() }
        if (onboarded) config.setOnBoardingDisplayed()
    }

    /** Runs the main looper until [found] gives a value, or fails after 30 s. */
    private fun <T> awaitValue(found: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("Nothing before the deadline")
    }

    /** Launches the manifest's launcher Activity (with [link] as its data) and returns the screen it starts. */
    private fun launch(link: String? = null): Intent {
        val intent = requireNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        link?.let { intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(it)) }
        assertEquals(LaunchActivity::class.java.name, intent.component?.className)
        Robolectric.buildActivity(LaunchActivity::class.java, intent).setup()
        // The attribution SDK's first answer, which its service (not to be had here) would send.
        app.appsflyerInitializerHolder.onInitFinished()
        return awaitValue { shadowOf(app).nextStartedActivity }
    }

    @Test
    fun newUserIsRoutedToSignIn() {
        // An onboarding flow that starts with sign-in, set on the QA config screen as remote
        // config would send it (the shipped flow signs a new user in anonymously).
        AppSettingsConfigPref(app).sharedPref.edit()
            .putString("onboarding_flow", """{"id":"test","configs":[{"id":"authorization"},{"id":"lightCategories"}]}""").commit()
        assertEquals(AuthActivity::class.java.name, launch().component?.className)
    }

    @Test
    fun signedInOnboardedUserReachesTheMainScreen() {
        signIn(onboarded = true)
        assertEquals(MainWrapperActivity::class.java.name, launch().component?.className)
    }

    @Test
    fun signedInUserWhoHasNotFinishedOnboardingReachesOnboarding() {
        signIn(onboarded = false)
        assertEquals(OnBoardingActivity::class.java.name, launch().component?.className)
    }

    @Test
    fun qaActionLinkOpensTheSettings() {
        assertEquals(AppSettingsActivity::class.java.name, launch("passion://open?action=4242").component?.className)
    }

    @Test
    fun chapterLinkOpensTheReaderOnThatChapter() {
        signIn(onboarded = true)
        val main = launch("passion://open/chapter?bookId=b-lighthouse&chapterId=c-lighthouse-2")
        assertEquals(MainWrapperActivity::class.java.name, main.component?.className)

        val activity = Robolectric.buildActivity(MainWrapperActivity::class.java, main).setup().get()
        val controller = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        // The reader is on the back stack (a dialog of the main screen may open above it).
        val reader = awaitValue { controller.currentBackStack.value.lastOrNull { it.destination.id == R.id.read_activity } }
        assertEquals("c-lighthouse-2", reader.arguments?.getString("chapterId"))
        assertNotNull(reader.arguments?.get("book"))
    }
}
