/*
 * Runs PSFeatureFBLoginModule against a fresh shared Koin graph in each test. Its getters are read
 * through RecordingPromise, and its setters are called directly. start replaces the graph before
 * the React host is started, so the module has preferences to resolve. stop tears the graph down
 * afterwards, so flags and counters don't carry over into the next test.
 */
package gm.passion.app.native_modules

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PSFeatureFBLoginModuleTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var fbLogin: PSFeatureFBLoginModule

    /**
     * Creates a promise, hands it to the promise-taking method reference, and returns what it was
     * resolved with; a method that rejects or never resolves gives null.
     */
    private fun read(call: (RecordingPromise) -> Unit) = RecordingPromise().also(call).value

    @Before
    fun start() {
        startSharedGraph(app)
        fbLogin = startReactHost(app).module("PSFeatureFBLoginModule")
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun rewardFlagsAreSetAndClearedAndSharedWithTheNativeScreens() {
        // On a fresh graph all three flags read false.
        assertEquals(listOf(false, false, false), listOf(read(fbLogin::isFacebookLoginRewardClaimed),
            read(fbLogin::checkUserLoginRewardEligibility), read(fbLogin::isUserSeenVisitStoreDialog)))

        fbLogin.setFacebookLoginRewardClaimed()
        fbLogin.setUserLoginRewardEligibility()
        fbLogin.setUserSeenVisitStoreDialog()

        assertEquals(listOf(true, true, true), listOf(read(fbLogin::isFacebookLoginRewardClaimed),
            read(fbLogin::checkUserLoginRewardEligibility), read(fbLogin::isUserSeenVisitStoreDialog)))
        // The shops and the reward screen read the same flag.
        assertTrue(GlobalContext.get().get<MPLoginFlowSharedPref>().isUserEligibleToGetLoginReward())

        fbLogin.resetUserLoginRewardEligibility()
        assertEquals(false, read(fbLogin::checkUserLoginRewardEligibility))
    }

    @Test
    fun countersCountUpAndReset() {
        // The counters start from zero on the fresh graph, so two increments read back as 2 and
        // one as 1; each reset brings its counter back to 0.
        fbLogin.incrementPaidUserRewardSnackbarCounter()
        fbLogin.incrementPaidUserRewardSnackbarCounter()
        fbLogin.incrementWelcomeScreenCounter()

        assertEquals(2, read(fbLogin::getPaidUserRewardSnackbarCounter))
        assertEquals(1, read(fbLogin::getWelcomeScreenCounter))

        fbLogin.resetPaidUserRewardSnackbarCounter()
        fbLogin.resetWelcomeScreenCounter()

        assertEquals(0, read(fbLogin::getPaidUserRewardSnackbarCounter))
        assertEquals(0, read(fbLogin::getWelcomeScreenCounter))
    }
}
