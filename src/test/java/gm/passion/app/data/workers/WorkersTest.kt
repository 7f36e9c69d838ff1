/*
 * Runs background workers through a test WorkManager that uses a synchronous executor and a
 * factory returning whatever worker the test's lambda builds, then polls the work's state until it
 * finishes. The banner test schedules unique delayed work and forces its delay through the test
 * driver. It then checks that the stored start time is cleared. The server-time tests point the
 * worker at the logging-time endpoint or at an unreachable loopback port and check the stopwatch.
 * The pending-purchase test seeds a local billing backend and three saved failed transactions,
 * runs the worker, then checks coins, the modal flag, the transaction left over and the analytics
 * events.
 */
package gm.passion.app.data.workers

import android.Manifest
import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import gm.passion.app.MainApp
import gm.passion.app.analytics.service.StopWatchTimeService
import gm.passion.app.data.remote.LoggingTimeDataSource
import gm.passion.app.data.remote.api.LoggingServerTimeApi
import gm.passion.app.domain.billing.BillingConfigPref
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.usecases.ads.ScheduleResetBigShopAdsBannerUseCase
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.core.purchases.models.pending.MPRewardClaimedPendingData
import gm.passion.app.shared.core.purchases.models.pending.MPTrialAndPurchasePendingData
import gm.passion.app.shared.core.analytics.AnalyticsLogger
import gm.passion.app.shared.core.purchases.MPPurchaseSessionManager
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.usecases.Configs
import gm.passion.app.usecases.UseCaseGraph
import gm.passion.app.usecases.logging.GetLoggingServerTimeUseCase
import gm.passion.backend.TestBackend
import gm.passion.billing.BillingBackend
import java.time.Duration
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The background workers, run by WorkManager (its test driver) with a worker factory that builds
 * each worker from its dependencies as the DI graph's worker factory does.
 */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    /**
     * The application context is cast to MainApp, so the Robolectric application must be MainApp;
     * the purchase test later sets purchaseAnalytics on it.
     */
    private val app: MainApp = androidx.test.core.app.ApplicationProvider.getApplicationContext()

    /**
     * The factory ignores workerClassName, so any request enqueued here gets the worker the lambda
     * builds. Each call re-initialises the test WorkManager for app, so the factory passed last is
     * the one in effect.
     */
    private fun workManager(build: (Context, WorkerParameters) -> ListenableWorker): WorkManager {
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                build(appContext, workerParameters)
        }
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(factory).build()
        )
        return WorkManager.getInstance(app)
    }

    /**
     * Polls for up to 60 seconds. Each round idles the Robolectric main looper so work posted to
     * the main thread can run, then sleeps 20 ms. On timeout, check throws with the last WorkInfo
     * in its message; the !! asserts that the id is known to WorkManager.
     */
    private fun WorkManager.awaitFinished(id: UUID): WorkInfo {
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            val info = getWorkInfoById(id).get()!!
            if (info.state.isFinished) return info
            check(System.currentTimeMillis() < deadline) { "Still $info" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Enqueues the request and blocks until it reaches SUCCEEDED, FAILED or CANCELLED, returning
     * that final WorkInfo.
     */
    private fun WorkManager.run(request: OneTimeWorkRequest): WorkInfo {
        enqueue(request)
        return awaitFinished(request.id)
    }

    @Test
    fun shopAdBannerStateIsResetHalfAnHourAfterItStarts() {
        val prefs = RewardsConfigSharedPref(app)
        val workManager = workManager { context, params -> BigShopAdsStateWorker(context, params, prefs) }

        // The use case both stores a timer start time and enqueues unique work named
        // "BigShopAdsStateWorker"; single() asserts that exactly one such work exists.
        ScheduleResetBigShopAdsBannerUseCase(app, prefs)()
        assertNotNull(prefs.getAdsBigShopBannerTimerStartTime())
        val work = workManager.getWorkInfosForUniqueWork("BigShopAdsStateWorker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        // Marks the initial delay as met so the worker runs now instead of after its delay; the
        // delay's length itself is not checked here.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.awaitFinished(work.id).state)
        assertNull(prefs.getAdsBigShopBannerTimerStartTime())
    }

    /**
     * Builds the real use case, data source and Retrofit API chain with Gson parsing and IO
     * dispatch, so only the base URL differs between the two server-time tests.
     */
    private fun loggingTime(baseUrl: String) = GetLoggingServerTimeUseCase(
        LoggingTimeDataSource(
            Dispatchers.IO,
            Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(baseUrl).build()
                .create(LoggingServerTimeApi::class.java)
        )
    )

    @Test
    fun serverTimeRefreshStartsTheStopwatchAtTheLoggingServersTime() {
        // The local test backend is started before the worker calls the logging-time address.
        TestBackend.start()
        val stopwatch = StopWatchTimeService(CoroutineScope(Dispatchers.IO))
        val workManager = workManager { context, params ->
            ServerTimeUpdatePeriodicWorker(context, params, loggingTime("https://logging-time.example"), stopwatch)
        }

        val info = workManager.run(OneTimeWorkRequest.Builder(ServerTimeUpdatePeriodicWorker::class.java).build())

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        // The ticker holds a millisecond timestamp; the absolute difference from the local clock
        // must be under a minute, in either direction.
        val drift = Duration.ofMillis(stopwatch.ticker.value - System.currentTimeMillis()).abs()
        assertTrue("$drift", drift < Duration.ofMinutes(1))
    }

    @Test
    fun serverTimeRefreshFailsWhenTheLoggingServerCantBeReached() {
        val stopwatch = StopWatchTimeService(CoroutineScope(Dispatchers.IO))
        val workManager = workManager { context, params ->
            ServerTimeUpdatePeriodicWorker(context, params, loggingTime("http://127.0.0.1:1/"), stopwatch)
        }

        val info = workManager.run(OneTimeWorkRequest.Builder(ServerTimeUpdatePeriodicWorker::class.java).build())

        assertEquals(WorkInfo.State.FAILED, info.state)
        // A failed refresh leaves the stopwatch without a running job.
        assertNull(stopwatch.job)
    }

    @Test
    fun pendingPurchaseFoundInTheStoreIsCreditedAndWeekOldOnesAreDropped() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        val configs = Configs()
        val graph = UseCaseGraph()
        // The billing backend is stopped in the finally block, along with the graph and configs,
        // even when an assertion fails.
        val billing = BillingBackend().start()
        try {
            val events = mutableListOf<String>()
            val mpAnalytics = MPAnalyticsHelper().apply {
                registerEventsLogger(object : AnalyticsLogger {
                    override val name = "test"
                    override fun logEvent(eventName: String, eventParams: LinkedHashMap<String, Any?>) {
                        events += eventName
                    }
                })
            }
            // Analytics events reach the test logger above, which records only their names in
            // order.
            app.purchaseAnalytics = dagger.Lazy { MPPurchaseAnalytics(mpAnalytics, MPPurchaseSessionManager()) }
            // The proxy URL is set before configure so the SDK's requests go to the local billing
            // backend.
            Purchases.proxyURL = java.net.URL(billing.url)
            Purchases.configure(PurchasesConfiguration.Builder(app, "goog_billing_stand_in").appUserID("reader-1").build())
            val now = Instant.now().epochSecond
            // Despite its name, weekAgo is eight days before now, past the seven-day cut-off that
            // the test name describes.
            val weekAgo = now - Duration.ofDays(8).seconds
            // The store's only purchase is coins_500, bought 30 seconds ago.
            billing.recordPurchase("reader-1", "coins_500", Instant.ofEpochSecond(now - 30))
            val trial = Json.encodeToString(MPTrialAndPurchasePendingData("offer", "shop", "coins", "INAPP", "u", 500, "coins", "coins_500", "cfg"))
            val reward = Json.encodeToString(MPRewardClaimedPendingData("coins_500", 500, "purchase"))
            // The first row (500 coins, coins_500) matches the store purchase and should be
            // credited. The second (coins_300) has no store purchase and should stay. The third,
            // eight days old, should be dropped.
            runBlocking {
                // One that the store holds a purchase for, one that it doesn't, one a week old.
                graph.profileManager.saveFailedPendingStoreTransaction(now - 60, now, 500, "reader-1", "coins_500", "INAPP", trial, reward)
                graph.profileManager.saveFailedPendingStoreTransaction(now - 50, now, 300, "reader-1", "coins_300", "INAPP", trial, reward)
                graph.profileManager.saveFailedPendingStoreTransaction(weekAgo, weekAgo + 60, 100, "reader-1", "coins_100", "INAPP", trial, reward)
            }
            // Read from the same key the worker credits, so the later assertion checks an increase
            // of exactly 500.
            val coinsBefore = graph.profileConfig.sharedPref.getInt("key_user_profile_coins", 0)
            val workManager = workManager { context, params ->
                PendingPurchasesWorker(context, params, graph.profileManager, BillingRepo(BillingConfigPref(app)), graph.profileConfig)
            }

            val info = workManager.run(
                OneTimeWorkRequest.Builder(PendingPurchasesWorker::class.java).addTag("PendingPurchasesWorker").build()
            )

            assertEquals(WorkInfo.State.SUCCEEDED, info.state)
            assertEquals(coinsBefore + 500, graph.profileConfig.sharedPref.getInt("key_user_profile_coins", 0))
            assertTrue(graph.profileConfig.sharedPref.getBoolean("key_should_show_pending_transaction_complete_modal", false))
            val left = runBlocking { graph.profileManager.getFailedPendingStoreTransactions() }.getOrNull()!!
            assertEquals(listOf("coins_300"), left.map { it.purchaseProductId })
            // One event for the trial-and-purchase data and one for the reward, in that order, for
            // the single credited transaction.
            assertEquals(listOf("trial_and_purchase", "reward_claimed"), events)
        } finally {
            billing.stop()
            graph.close()
            configs.close()
        }
    }
}
