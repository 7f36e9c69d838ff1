/*
 * Times traces through PSPerfMonModule, reading durations in milliseconds from getTraceDuration
 * through a RecordingPromise. The first test bounds a duration between its sleep and the wall time
 * measured around start and stop. The second test checks that an unknown trace reads 0 and that a
 * repeated stop leaves the recorded duration as it was.
 */
package gm.passion.app.native_modules

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PSPerfMonModuleTest {
    private val perfMon = startReactHost(ApplicationProvider.getApplicationContext())
        .module<PSPerfMonModule>("PSPerfMonModule")

    /**
     * Returns whatever getTraceDuration resolved the promise with, or null if it did not resolve.
     */
    private fun duration(traceName: String) = RecordingPromise().also { perfMon.getTraceDuration(traceName, it) }.value

    @Test
    fun traceDurationIsTheTimeBetweenStartAndStop() {
        val before = System.currentTimeMillis()
        perfMon.startTrace("chapter_load")
        Thread.sleep(40)
        perfMon.stopTrace("chapter_load")
        val elapsed = System.currentTimeMillis() - before

        // The duration resolves as an Int; with a 40 ms sleep and, for example, 43 ms measured
        // around the calls, it must fall in 40..43.
        val duration = duration("chapter_load") as Int
        assertTrue("$duration ms", duration in 40..elapsed)
    }

    @Test
    fun unknownTraceHasNoDurationAndASecondStopKeepsTheFirst() {
        perfMon.stopTrace("never_started")
        assertEquals(0, duration("never_started"))

        perfMon.startTrace("open_book")
        Thread.sleep(20)
        perfMon.stopTrace("open_book")
        val first = duration("open_book")
        Thread.sleep(20)
        perfMon.stopTrace("open_book")

        assertEquals(first, duration("open_book"))
    }
}
