/*
 * Tests buying a 1000-coin pack with PurchasesViewModel2, with the RevenueCat SDK sending its
 * requests to a local BillingBackend. setUp configures Purchases for one fixed user and seeds the
 * view model's content with that pack, so purchaseItem and purchaseFailureUpdate can find it by
 * its "1000.coins" key. The tests read results from the view model's states and error flow, the
 * profile's coin balance and the profile manager's stored failed-pending transactions. The pending
 * test runs PendingPurchasesWorker twice and records a purchase in the backend between the runs,
 * so the balance changes only after the store holds it.
 */
package gm.passion.app.ui.purchases

import android.Manifest
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.android.billingclient.api.ProductDetails
import gm.passion.app.MainApp
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.data.workers.PendingPurchasesWorker
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.domain.billing.BillingConfigPref
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.usecases.errors.ErrorMessageType
import gm.passion.app.models.PurchaseViewData
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.recorded
import gm.passion.billing.BillingBackend
import java.net.URL
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Buying a coin pack in the big shop through RevenueCat, whose billing service is the stand-in:
 * unpaid by default, so a purchase fails or stays pending, and a pending one is credited only once
 * the store holds the purchase the test records.
 */
@RunWith(RobolectricTestRunner::class)
class CoinShopPurchaseTest {
    private lateinit var graph: AppGraph
    private lateinit var billing: BillingBackend
    private lateinit var shop: PurchasesViewModel2
    /**
     * The same id configures Purchases and is passed to billing.recordPurchase, so the recorded
     * purchase belongs to the customer the SDK asks about.
     */
    private val user = "reader-shop"

    /** The 1000-coin pack as Play's store lists it in the offering the shop shows. */
    private val pack: Product by lazy {
        // The constructor taking the product's JSON is reached by reflection. Its price of 9990000
        // micros is 9.99 USD, matching the Price given to the store product below.
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(
            """{"productId": "coins_1000", "type": "inapp", "title": "1000 coins", "name": "1000 coins", "description": "",
            "oneTimePurchaseOfferDetails": {"priceAmountMicros": 9990000, "priceCurrencyCode": "USD", "formattedPrice": "$9.99"}}"""
        )
        // "coins_1000" is the store product id that the pending test expects as the stored entry's
        // purchaseProductId.
        val storeProduct = GoogleStoreProduct(
            "coins_1000", null, ProductType.INAPP, Price("$9.99", 9_990_000, "USD"), "1000 coins", "1000 coins", "",
            null, null, null, details,
        )
        // "1000.coins" is both the content map's key and the id the tests pass to the shop;
        // "coins_offering_9" matches the offering in the PurchaseViewData seeded in setUp.
        Product(1000, "$9.99", "1000.coins", Package("1000.coins", PackageType.CUSTOM, storeProduct, "coins_offering_9"), price = 9.99, symbol = "$")
    }

    @Before
    fun setUp() {
        graph = AppGraph()
        val app = graph.app as MainApp
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        app.purchaseAnalytics = dagger.Lazy { graph.get<MPPurchaseAnalytics>() }
        // The backend is started before its url is read; proxyURL is set before configure so the
        // configured SDK instance sends its requests to that url.
        billing = BillingBackend().start()
        Purchases.proxyURL = URL(billing.url)
        Purchases.configure(PurchasesConfiguration.Builder(app, "goog_billing_stand_in").appUserID(user).build())
        shop = graph.get()
        // Seeding _contentFlow directly gives the shop its offering without a fetch, so the
        // purchase calls can look the pack up at once.
        shop._contentFlow.value = Result.success(PurchaseViewData("coins_offering_9", mapOf("1000.coins" to pack), null))
    }

    @After
    fun tearDown() {
        // The backend stops before the graph closes.
        billing.stop()
        graph.close()
    }

    /**
     * The balance is read fresh on each call, so every before-and-after comparison sees the
     * current value.
     */
    private fun coins() = graph.base.profileConfig.getCoins()

    /** The store reconciliation the app schedules, built as the DI graph's worker factory builds it. */
    private fun runPendingPurchasesWorker(): WorkInfo {
        // The worker gets the same profileManager and profileConfig the shop uses. It therefore
        // reads the pending entries the shop saved, and its credits land in the balance that
        // coins() reads.
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                PendingPurchasesWorker(appContext, workerParameters, graph.base.profileManager, BillingRepo(BillingConfigPref(graph.app)), graph.base.profileConfig)
        }
        // A SynchronousExecutor runs the worker's work on the enqueuing thread. Each call sets up
        // WorkManager again with this factory.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            graph.app, Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(factory).build()
        )
        val request = OneTimeWorkRequest.Builder(PendingPurchasesWorker::class.java).build()
        WorkManager.getInstance(graph.app).enqueue(request)
        // Polls until the request's WorkInfo reports a finished state, then returns it for the
        // caller to check.
        return awaitValue { WorkManager.getInstance(graph.app).getWorkInfoById(request.id).get()?.takeIf { it.state.isFinished } }
    }

    @Test
    fun aPackBoughtWhileTheStoreCannotSellStaysInProgressAndCreditsNothing() {
        val before = coins()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        shop.purchaseItem("1000.coins", activity, true)

        // The purchase reaches the store, whose purchase screen nothing runs here: it never answers.
        awaitValue { shop.coinsState.value.takeIf { it.status == Status.Loading } }
        // About 500 ms of idling the main looper gives any late store callback time to arrive
        // before the Loading status is checked.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(Status.Loading, shop.coinsState.value.status)
        assertEquals(before, coins())
    }

    @Test
    fun theStoresAnswerDecidesTheDialog() {
        // Errors are recorded before the failure updates so that every emission from errFlow is
        // captured.
        val errors = shop.errFlow.recorded()
        val before = coins()
        val now = Instant.now().epochSecond

        // Called off by the user: no dialog, nothing saved.
        runBlocking { shop.purchaseFailureUpdate(PurchasesError(PurchasesErrorCode.PurchaseCancelledError), now, now, "1000.coins", pack) }
        // After a cancellation the subscription state still reports not subscribed.
        assertEquals(false, awaitValue { shop.subscriptionState.value?.data }.subscribed)
        assertEquals(emptyList<Any>(), errors)

        // Refused by the store: the failed dialog, with the generic message.
        runBlocking { shop.purchaseFailureUpdate(PurchasesError(PurchasesErrorCode.StoreProblemError), now, now, "1000.coins", pack) }
        assertEquals(ErrorMessageType.PURCHASE_ACTION, awaitValue { errors.firstOrNull() }.type)
        // The store-problem case sets the coins state's message to the generic unknown_error text.
        assertEquals(graph.app.getString(R.string.unknown_error), shop.coinsState.value.message)

        assertEquals(before, coins())
        // Neither a cancellation nor a store problem leaves a failed-pending transaction behind.
        assertEquals(emptyList<Any>(), runBlocking { graph.base.profileManager.getFailedPendingStoreTransactions() }.getOrNull().orEmpty())
    }

    @Test
    fun aPendingPackIsCreditedOnlyOnceTheStoreHoldsThePurchase() {
        val errors = shop.errFlow.recorded()
        val before = coins()
        // The window runs from 5 seconds before end to end; the purchase recorded later at end - 1
        // falls inside it.
        val start = Instant.now().epochSecond - 5
        val end = Instant.now().epochSecond

        // The store answers the purchase as pending.
        runBlocking { shop.purchaseFailureUpdate(PurchasesError(PurchasesErrorCode.PaymentPendingError), start, end, "1000.coins", pack) }

        assertEquals(ErrorMessageType.PURCHASE_PENDING, awaitValue { errors.firstOrNull() }.type)
        val pending = awaitValue { runBlocking { graph.base.profileManager.getFailedPendingStoreTransactions() }.getOrNull()?.singleOrNull() }
        assertEquals("coins_1000", pending.purchaseProductId)
        // The entry stores 1200 coins, not the pack's 1000; the credit checked at the end is the
        // same 1200.
        assertEquals(1200, pending.assignCoinsAmount)

        // Unpaid: the store has no such purchase, so nothing is credited and the entry stays.
        assertEquals(WorkInfo.State.SUCCEEDED, runPendingPurchasesWorker().state)
        assertEquals(before, coins())

        billing.recordPurchase(user, "coins_1000", Instant.ofEpochSecond(end - 1))
        // The worker's next run is a later one: the SDK asks the store again rather than keep
        // the customer it read before.
        Purchases.sharedInstance.invalidateCustomerInfoCache()
        assertEquals(WorkInfo.State.SUCCEEDED, runPendingPurchasesWorker().state)

        // Once the store holds the purchase, the worker credits the 1200 coins, sets the
        // completion-modal flag and clears the pending entry.
        assertEquals(before + 1200, coins())
        assertTrue(graph.base.profileConfig.sharedPref.getBoolean("key_should_show_pending_transaction_complete_modal", false))
        assertEquals(emptyList<Any>(), runBlocking { graph.base.profileManager.getFailedPendingStoreTransactions() }.getOrNull().orEmpty())
    }
}
