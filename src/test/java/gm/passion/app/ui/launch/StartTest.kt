package gm.passion.app.ui.launch

import android.content.Intent
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.ui.auth.AuthActivity
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.onboarding.OnBoardingActivity
import gm.passion.app.ui.settings.AppSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program's start: the manifest's Application (MainApp, with the DI graph) and its launcher
 * Activity, on the replacement backend, routing each kind of user and deep link to its screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val start = ProgramStart()
    private val app = start.app

    @After
    fun release() = start.release()

    private fun launch(link: String? = null): Intent = start.launch(link)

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
        start.signIn(onboarded = true)
        assertEquals(MainWrapperActivity::class.java.name, launch().component?.className)
    }

    @Test
    fun signedInUserWhoHasNotFinishedOnboardingReachesOnboarding() {
        start.signIn(onboarded = false)
        assertEquals(OnBoardingActivity::class.java.name, launch().component?.className)
    }

    @Test
    fun qaActionLinkOpensTheSettings() {
        assertEquals(AppSettingsActivity::class.java.name, launch("passion://open?action=4242").component?.className)
    }

    @Test
    fun chapterLinkOpensTheReaderOnThatChapter() {
        val main = start.openMain("passion://open/chapter?bookId=b-lighthouse&chapterId=c-lighthouse-2")
        val controller = start.navController(main)
        // The reader is on the back stack (a dialog of the main screen may open above it).
        val reader = start.awaitValue { controller.currentBackStack.value.lastOrNull { it.destination.id == R.id.read_activity } }
        assertEquals("c-lighthouse-2", reader.arguments?.getString("chapterId"))
        assertNotNull(reader.arguments?.get("book"))
    }

    @Test
    fun chapterLinkWithoutAChapterOpensTheMainScreen() {
        start.signIn(onboarded = true)
        assertEquals(MainWrapperActivity::class.java.name, launch("passion://open/chapter?bookId=b-lighthouse").component?.className)
    }
}
