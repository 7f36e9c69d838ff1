/*
 * Exercises the last-chance button and countdown use cases over a BillingConfigPref and a
 * ThreeSubV2DataConfigProvider built on Configs' remote-config overrides. The window's start time
 * is written straight into the billing preferences as an ISO local date-time. The button shows
 * only while the window is open and no purchase flag is set. provider is a getter, so each use
 * case gets its own provider, built when the use case is built.
 */
package gm.passion.app.domain.usecases.timer

import com.google.gson.Gson
import gm.passion.app.domain.billing.BillingConfigPref
import gm.passion.app.domain.providers.ThreeSubV2DataConfigProvider
import gm.passion.app.usecases.Configs
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The three-subscription "last chance" button and its countdown, from the time its window opened. */
@RunWith(RobolectricTestRunner::class)
class LastChanceTimerTest {
    private val configs = Configs()

    @After
    fun close() = configs.close()
    /**
     * Property initializers run in declaration order, so configs has to be declared above this
     * line for configs.app to exist here.
     */
    private val billingPref = BillingConfigPref(configs.app)
    private val provider get() = ThreeSubV2DataConfigProvider(configs.remoteConfig, Gson(), configs.settings, configs.cache)

    private fun startedAgo(minutes: Long) =
        billingPref.sharedPref.edit().putString("key_last_chance_timer_start_date", LocalDateTime.now().minusMinutes(minutes).toString()).commit()

    @Test
    fun theButtonShowsWhileItsWindowIsOpenAndNothingWasBought() = runBlocking {
        configs.override("three_sub_v2_on", "1")
        // A float_button_timer of 600 is the window length in seconds, ten minutes, as the
        // time-left checks below bear out.
        configs.override("three_sub_v2_data", """{"counter":3,"float_button_timer":600,"multiplier":[]}""")
        val isShown = IsShowThreeSubLastChanceTimerButtonUseCase(billingPref, provider)
        val timeLeft = GetThreeSubLastChanceTimeLeftUseCase(billingPref, provider)
        assertEquals(false, isShown())
        assertEquals(0L, timeLeft())

        // The window started 4 minutes ago, so 600 − 240 = 360 seconds remain, less the moments
        // that pass before the call; hence the range 355 to 360.
        startedAgo(4)
        assertEquals(true, isShown())
        assertTrue(timeLeft() in 355L..360L)

        // After 11 minutes, 660 seconds have passed, so about −60 remain and the button is hidden.
        startedAgo(11)
        assertEquals(false, isShown())
        assertTrue(timeLeft() < 0)

        startedAgo(4)
        // Back inside the window, the purchase flag alone is enough to hide the button.
        billingPref.sharedPref.edit().putBoolean("key_three_sub_purchased", true).commit()
        assertEquals(false, isShown())
    }
}
