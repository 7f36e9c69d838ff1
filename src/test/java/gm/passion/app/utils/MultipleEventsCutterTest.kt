/*
 * Checks that processEvent runs its action only when 500 ms of the shadow system clock have passed
 * since the last action it ran.
 */
package gm.passion.app.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The cutter behind Modifier.clickableDebounce: one click through per 500 ms. */
@RunWith(RobolectricTestRunner::class)
class MultipleEventsCutterTest {

    @Test
    fun clicksWithin500MsOfTheLastOneThroughAreDropped() {
        val cutter = MultipleEventsCutter()
        var clicks = 0

        cutter.processEvent { clicks++ }
        ShadowSystemClock.advanceBy(Duration.ofMillis(499))
        // At 499 ms this is dropped.
        cutter.processEvent { clicks++ }
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        // At 500 ms this runs, giving two.
        cutter.processEvent { clicks++ }

        assertEquals(2, clicks)
    }
}
