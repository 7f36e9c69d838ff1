/*
 * Configures RevenueCat Purchases against a local BillingBackend before each test, as app user
 * "reader-1", and builds a BillingRepo over its preferences. Subscription checks run on an IO
 * coroutine while the test thread pumps the main looper. The tests check that no subscription is
 * active by default. They also check that a stored premium flag makes the yearly subscription read
 * as active but not the weekly one.
 */
package gm.passion.app.domain.billing

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import gm.passion.billing.BillingBackend
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Subscription state through RevenueCat, whose billing service is the stand-in (unpaid). */
@RunWith(RobolectricTestRunner::class)
class BillingRepoTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val backend = BillingBackend()
    private lateinit var repo: BillingRepo

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        backend.start()
        Purchases.proxyURL = URL(backend.url)
        Purchases.configure(PurchasesConfiguration.Builder(app, "goog_billing_stand_in").appUserID("reader-1").build())
        repo = BillingRepo(BillingConfigPref(app))
    }

    @After
    fun tearDown() = backend.stop()

    /** The SDK answers on the main thread, so it is run while the call waits. */
    private fun isActive(sub: String): Boolean? {
        // There is no timeout: if the call never completes, the loop spins forever. data is the
        // nullable payload of the repo's result wrapper.
        val call = GlobalScope.async(Dispatchers.IO) { repo.isSubscriptionActive(sub) }
        while (!call.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return call.getCompleted().data
    }

    @Test
    fun subscriptionIsInactive() {
        assertEquals(false, isActive("month.sub:p1m"))
    }

    @Test
    fun storedPremiumFlagCountsOnlyForSubscriptionsOutsideTheMonthlyAndWeeklyOnes() {
        // commit writes synchronously, so the flag is stored before the next query reads it.
        repo.prefs.sharedPref.edit().putBoolean("KEY_HAS_PREMIUM", true).commit()
        assertEquals(false, isActive("week.sub:p1w"))
        assertEquals(true, isActive("year.sub:p1y"))
    }
}
