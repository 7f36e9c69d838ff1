/*
 * Starts the program once per test with ProgramStart and captures analytics through loggers
 * registered in init. Event names go into events, and user properties are stored as name to their
 * "value" parameter in properties. Pushes go through a newly created FCMService. Posted
 * notifications are read from the shadow NotificationManager, and the intent a notification opens
 * is read from its content PendingIntent. Worker tests first rebuild WorkManager on the app's
 * worker factory with a synchronous executor, then use the test driver to meet delays and
 * awaitValue to wait for a finished state. release ends the started program after each test.
 */
package gm.passion.app.notifications

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.data.workers.PendingPurchasesWorker
import gm.passion.app.data.workers.ServerTimeUpdatePeriodicWorker
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.usecases.ads.ScheduleResetBigShopAdsBannerUseCase
import gm.passion.app.shared.core.analytics.AnalyticsLogger
import gm.passion.app.shared.core.analytics.UserPropertyLogger
import gm.passion.app.ui.launch.LaunchActivity
import gm.passion.app.util.firebase.FCMService
import io.customer.messagingpush.CustomerIOFirebaseMessagingService
import io.intercom.android.sdk.push.IntercomPushClient
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pushes, local notifications and background work with the app started (MainApp and its DI
 * graph): the manifest's push service and notification receiver injected by the graph, and the
 * workers built by the app's own WorkManager configuration (the Hilt worker factory).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsStartTest {
    private val start = ProgramStart()
    private val app = start.app
    private val notifications = app.getSystemService(NotificationManager::class.java)
    private val events = mutableListOf<String>()
    private val properties = mutableMapOf<String, Any?>()

    init {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.analytics.get().registerEventsLogger(object : AnalyticsLogger {
            override val name = "test"
            // Only event names are kept and the parameters are dropped, so the checks match on
            // names alone.
            override fun logEvent(eventName: String, eventParams: LinkedHashMap<String, Any?>) {
                events += eventName
            }
        })
        app.analytics.get().registerUserPropertyLogger(object : UserPropertyLogger {
            override fun getName() = "test"
            override fun logUserProperty(name: String, params: Map<String, Any>) {
                // A property's value is taken from its "value" parameter; logging the same name
                // again overwrites the earlier value.
                properties[name] = params["value"]
            }
        })
    }

    @After
    fun release() = start.release()

    /**
     * A new service is built for each call and created through Robolectric, so its onCreate runs
     * before any message is handed to it.
     */
    private fun pushService(): FCMService = Robolectric.buildService(FCMService::class.java).create().get()

    /**
     * single() fails when no notification or more than one was posted, so each caller also proves
     * exactly one was shown.
     */
    private fun shown(): Notification = shadowOf(notifications).allNotifications.single()

    /**
     * savedIntent is the Intent wrapped by the content PendingIntent, the one a tap on the
     * notification would launch.
     */
    private fun opened(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    /** WorkManager on the app's own configuration (its worker factory), run by the test driver. */
    private fun workManager(): WorkManager {
        // Sets up the test WorkManager with the app's own worker factory, so workers are built as
        // the app builds them. SynchronousExecutor runs their work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(app.workManagerConfiguration.workerFactory)
                .setExecutor(SynchronousExecutor()).build()
        )
        return WorkManager.getInstance(app)
    }

    /**
     * takeIf gives null until the state is succeeded, failed or cancelled, so awaitValue keeps
     * asking until the work has finished and then returns its info.
     */
    private fun WorkManager.awaitFinished(id: UUID): WorkInfo =
        start.awaitValue { getWorkInfoById(id).get()!!.takeIf { it.state.isFinished } }

    @Test
    fun anIntercomPushBecomesANotificationThatOpensTheLaunchScreen() {
        // The "receiver" value routes this message to the Intercom handling, and its author and
        // message become the notification's title and text.
        pushService().onMessageReceived(RemoteMessage(bundleOf("receiver" to "intercom_sdk", "author_name" to "Mira", "message" to "Hello")))

        val notification = shown()
        assertEquals("Mira", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(LaunchActivity::class.java.name, opened(notification).component?.className)
    }

    @Test
    fun anotherPushIsLoggedAsDeliveredAndShownOnlyWhileNotificationsAreOn() {
        // The gcm.n. keys carry the title and body in the form RemoteMessage reads as a
        // notification payload.
        val push = RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "New chapter", "gcm.n.body" to "Low Tide is out"))
        // With the setting off, the push is still logged as delivered but nothing is posted; that
        // is why two deliveries are logged while only one notification appears.
        ConfigSharedPref(app).setNotificationsEnabled(false)
        pushService().onMessageReceived(push)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())

        ConfigSharedPref(app).setNotificationsEnabled(true)
        pushService().onMessageReceived(push)

        assertEquals(listOf("push_notification_delivered", "push_notification_delivered"), events.filter { it.startsWith("push_") })
        val notification = shown()
        assertEquals("New chapter", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("fcm", opened(notification).getStringExtra("source"))
        assertEquals(LaunchActivity::class.java.name, opened(notification).component?.className)
    }

    @Test
    fun aNewTokenGoesToIntercomCustomerIoAndTheUserProperties() {
        pushService().onNewToken("token-1")

        assertEquals("token-1", IntercomPushClient.deviceToken)
        assertEquals("token-1", CustomerIOFirebaseMessagingService.deviceToken)
        assertEquals("token-1", properties["FCM_TOKEN"])
    }

    @Test
    fun blockingTheAppsNotificationsInTheSystemTurnsTheSettingOff() {
        // The system broadcast is aimed at the app's own package and carries a blocked state of
        // true.
        val blocked = Intent(NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED).setPackage(app.packageName)
            .putExtra(NotificationManager.EXTRA_BLOCKED_STATE, true)
        app.sendBroadcast(blocked)
        // The receiver runs on the main looper, so the looper is idled before the setting is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertFalse(ConfigSharedPref(app).areNotificationsEnabled())
    }

    @Test
    fun theShopAdStateIsResetByTheWorkerTheAppBuilds() {
        val workManager = workManager()
        val prefs = RewardsConfigSharedPref(app)
        // Scheduling stores the banner timer's start time and enqueues unique work named
        // "BigShopAdsStateWorker", which is fetched by that name below.
        ScheduleResetBigShopAdsBannerUseCase(app, prefs)()
        assertNotNull(prefs.getAdsBigShopBannerTimerStartTime())
        val work = workManager.getWorkInfosForUniqueWork("BigShopAdsStateWorker").get().single()

        // The work waits on an initial delay; marking the delay as met lets the synchronous
        // executor run it at once.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.awaitFinished(work.id).state)
        assertNull(prefs.getAdsBigShopBannerTimerStartTime())
    }

    @Test
    fun theServerTimeAndPendingPurchasesWorkersTheAppBuildsDoTheirWork() {
        val workManager = workManager()
        // One-time requests are used so the work can reach a finished state that can be awaited,
        // which a periodic request never reaches on its own.
        val serverTime = OneTimeWorkRequest.Builder(ServerTimeUpdatePeriodicWorker::class.java).build()
        val purchases = OneTimeWorkRequest.Builder(PendingPurchasesWorker::class.java).addTag("PendingPurchasesWorker").build()
        workManager.enqueue(listOf(serverTime, purchases))

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.awaitFinished(serverTime.id).state)
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.awaitFinished(purchases.id).state)
    }

    @Test
    fun theBookReminderWorkerShowsTheBooksRelease() {
        val workManager = workManager()
        // The book id is passed as input data; the title expected on the shown notification is the
        // app's string resource checked below.
        val reminder = OneTimeWorkRequest.Builder(gm.passion.app.data.workers.BookReminderWorker::class.java)
            .setInputData(androidx.work.workDataOf("book_id" to "b-lighthouse")).build()
        workManager.enqueue(reminder)

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.awaitFinished(reminder.id).state)
        assertEquals(app.getString(R.string.book_alan_notification_title), shown().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun openingATimerLockedChapterSchedulesItsNewChapterNotification() {
        val workManager = workManager()
        // Opening this deep link to a timer-locked chapter enqueues unique work whose name is
        // "UnlockChapterWorker" followed by the book id; awaitValue waits until exactly one such
        // work exists.
        start.openMain("passion://open/chapter?bookId=b-lighthouse&chapterId=c-lighthouse-2")
        val work = start.awaitValue { workManager.getWorkInfosForUniqueWork("UnlockChapterWorkerb-lighthouse").get().singleOrNull() }
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        // The unlock work is held by an initial delay until the test driver marks it met.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.awaitFinished(work.id).state)
        val notification = shown()
        // Tapping the notification carries the Book, parcelled under key_book, with the id from
        // the link.
        assertTrue(notification.extras.getString(Notification.EXTRA_TEXT)!!.contains("Low Tide"))
        assertEquals("b-lighthouse", opened(notification).getParcelableExtra<gm.passion.app.models.Book>("key_book")?.bookId)
    }
}
