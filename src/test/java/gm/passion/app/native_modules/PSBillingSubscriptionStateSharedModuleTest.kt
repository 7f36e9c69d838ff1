/*
 * Reads and writes the last coins-assign date through PSBillingSubscriptionStateSharedModule the
 * way JavaScript calls it, with results caught in a RecordingPromise. billingState is a getter, so
 * each access starts a new React host and a new module instance. The saved value lives in
 * preferences resolved from the Koin graph, so it outlives the module instance. stopKoin after
 * each test leaves no graph behind for the next test.
 */
package gm.passion.app.native_modules

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PSBillingSubscriptionStateSharedModuleTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val billingState
        get() = startReactHost(app).module<PSBillingSubscriptionStateSharedModule>("PSBillingSubscriptionStateSharedModule")

    @After
    fun stop() = stopKoin()

    @Test
    fun lastCoinsAssignDateIsSavedAndReadBack() {
        startSharedGraph(app)
        val module = billingState
        val before = RecordingPromise()
        // This read happens before anything is saved, and its promise ends up holding no value.
        module.getLastCoinsAssignDateTime(before)

        module.saveLastCoinsAssignDateTime("2025-03-14T09:26:53")
        val after = RecordingPromise()
        // A module of a later start reads what the earlier one saved.
        billingState.getLastCoinsAssignDateTime(after)

        assertNull(before.value)
        assertEquals("2025-03-14T09:26:53", after.value)
    }

    @Test
    fun withoutThePreferencesTheReadIsRejectedAndTheSaveIsDropped() {
        // No graph started: the preferences can't be resolved.
        stopKoin()
        val module = billingState
        val promise = RecordingPromise()

        // With no graph running, the save returns without throwing and stores nothing. The read
        // then rejects with the code "Error" and a message that begins with the method's name.
        module.saveLastCoinsAssignDateTime("2025-03-14T09:26:53")
        module.getLastCoinsAssignDateTime(promise)

        assertEquals("Error", promise.rejection!!.first)
        assertTrue(promise.rejection!!.second!!.startsWith("Failed to retrieve getLastCoinsAssignDateTime: "))
        assertNull(promise.value)
    }
}
