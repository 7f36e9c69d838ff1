package gm.passion.app.ui

import android.Manifest
import android.app.Application
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import gm.passion.billing.BillingBackend
import java.net.URL
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf

/** The billing stand-in, started, with the purchases SDK configured on it for [user], as the start does. */
fun startStore(app: Application, user: String): BillingBackend {
    shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
    val billing = BillingBackend().start()
    Purchases.proxyURL = URL(billing.url)
    Purchases.configure(PurchasesConfiguration.Builder(app, "goog_billing_stand_in").appUserID(user).build())
    return billing
}

/** A suspend call made off the main thread while the main looper runs (where the SDK answers). */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
fun <T> awaitCall(block: suspend () -> T): T {
    val call = GlobalScope.async(Dispatchers.IO) { runCatching { block() } }
    return awaitValue { if (call.isCompleted) call.getCompleted() else null }.getOrThrow()
}
