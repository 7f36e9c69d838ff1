/*
 * Drives the offer-wall SDK under Robolectric through MinoLin's public calls, while the test
 * itself plays the orchestrator page. It calls the TRJSInterface the SDK registers on its web view
 * and answers the health-check script the SDK evaluates. Before each test, the SDK's stored server
 * URL points at a local port, and quitAndCleanup after each test clears the singleton. Callbacks
 * append to errors and rewards and count ready calls. waitFor pumps the main looper until a
 * condition holds, so work the SDK posts or finishes elsewhere becomes visible.
 */
package com.minolin.tapsdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.minolin.tapsdk.callback.TRJSInterface
import com.minolin.tapsdk.internal.SdkInitializer
import com.minolin.tapsdk.internal.webview.TRDialogActivity
import com.minolin.tapsdk.models.TRError
import com.minolin.tapsdk.models.TRReward
import com.minolin.tapsdk.utils.TapErrorCodes
import com.minolin.tapsdk.webview.TRWebViewActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The offer-wall SDK through its public calls on MinoLin, as the app makes them. The test plays the
 * orchestrator page: it answers the SDK's health check and calls the JavaScript interface the SDK
 * registers on the page's web view.
 */
@RunWith(RobolectricTestRunner::class)
class MinoLinTest {
    /**
     * The application context serves the SDK's preferences, the connectivity shadow and the queue
     * of started activities.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var serverUrl: String
    /**
     * JUnit creates a new instance for each test method, so these lists and the counter start
     * empty in every test.
     */
    private val errors = mutableListOf<TRError>()
    private val rewards = mutableListOf<TRReward>()
    private var readyCount = 0
    /**
     * Holds the active network info saved when going offline, so going online again can restore
     * it.
     */
    private var network: NetworkInfo? = null

    private val offerwall = """{"tag": "offerwall", "offer": {"surveys": [
        {"survey_identifier": "s1", "length_in_minutes": 5, "reward_amount": 40.0, "currency_name": "coins"},
        {"survey_identifier": "s2", "length_in_minutes": 9, "reward_amount": 90.0, "currency_name": "coins"}]}}"""
    private val wallConfiguration = """{"navigation_bar": {"title": "Earn coins", "background_color": "#FFFFFF"}}"""

    /**
     * The non-null assertions make a test fail at once if the SDK has no orchestrator or web view
     * yet.
     */
    private val orca: WebView get() = MinoLin.orchestrator!!.orcaWebView!!
    /**
     * The object the SDK registered under the name "Android". Calling its methods stands in for
     * the page calling into the app.
     */
    private val page: TRJSInterface get() = shadowOf(orca).getJavascriptInterface("Android") as TRJSInterface

    @Before
    fun pointTheSdkAtThisMachine() {
        // A closed local port: no test reaches the SDK's own hosts.
        val port = ServerSocket(0).use { it.localPort }
        // The /tapsdk path matters: the last test serves the events endpoint under it.
        serverUrl = "http://127.0.0.1:$port/tapsdk"
        setServerUrl(serverUrl)
    }

    @After
    fun quit() {
        MinoLin.quitAndCleanup()
    }

    private fun setServerUrl(url: String) {
        // commit writes synchronously, so the URL is stored before the SDK reads it.
        app.getSharedPreferences("tr_sdk_prefs", Context.MODE_PRIVATE).edit().putString("server_url", url).commit()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // A condition still false after ten seconds fails the test with "timed out".
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling runs the tasks posted to the main thread; the short sleep lets background
            // threads move on between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // A last idle flushes tasks posted just as the condition came true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("DEPRECATION")
    private fun setOnline(online: Boolean) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (!online) network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(if (online) network else null)
    }

    /** MinoLin.initialize in the form MainWrapperActivity calls it. */
    private fun initialize() {
        // initialize takes an Activity, so a real one is built and taken through its start-up.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        MinoLin.initialize(
            "api-token",
            "user-1",
            activity,
            { rewards += it },
            { errors += it },
            { readyCount++ }
        )
    }

    private fun awaitPageLoad(): String {
        // Safe calls are needed because the orchestrator and its web view may not exist yet when
        // polling starts.
        waitFor { MinoLin.orchestrator?.orcaWebView?.let { shadowOf(it).lastLoadedUrl } != null }
        return shadowOf(orca).lastLoadedUrl
    }

    private fun becomeReady() {
        initialize()
        awaitPageLoad()
        // The page reporting initialization for the same user is what makes the SDK ready.
        page.onAppInitialized("""{"user_identifier": "user-1"}""")
        waitFor { MinoLin.isReady() && readyCount > 0 }
    }

    /** Answers the page's health check for each call the SDK sends, until [script] has been sent. */
    private fun awaitScript(script: String) {
        // Callbacks are compared by identity, so a health check already answered is not answered
        // again while waiting. Each new check gets "\"function\"", a JSON-encoded string as
        // evaluateJavascript returns it, which tells the SDK the page is alive.
        val answered = mutableListOf<ValueCallback<String>>()
        waitFor {
            val shadow = shadowOf(orca)
            val callback = shadow.lastEvaluatedJavascriptCallback
            if (shadow.lastEvaluatedJavascript == "typeof window.appDidBecomeActive" && answered.none { it === callback }) {
                answered += callback
                callback.onReceiveValue("\"function\"")
            }
            shadow.lastEvaluatedJavascript == script
        }
    }

    /** The page opens the content's window, as window.open does. */
    private fun pageOpensWindow(): WebView.WebViewTransport {
        val transport = orca.WebViewTransport()
        // Calls onCreateWindow with a message on the main looper carrying the transport, as the
        // web view does for window.open. The SDK is expected to put its own web view into the
        // transport.
        orca.webChromeClient!!.onCreateWindow(orca, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
        return transport
    }

    private fun nextStartedActivity(): Intent {
        // The SDK may start the activity from posted work, so the test waits for it to be queued.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun initializeLoadsThePageFromTheServerSettingAndBecomesReady() {
        // The manifest's start-up provider runs the SDK's initializer at application start.
        AppInitializer.getInstance(app).initializeComponent(SdkInitializer::class.java)
        initialize()
        val url = awaitPageLoad()

        // The expected URL is the server URL, then a t query, then a fragment carrying the token,
        // the user, manual_init=0 and sdk_platform=android.
        assertTrue(url, url.startsWith("$serverUrl/?t="))
        assertTrue(url, url.contains("#?api_token=api-token&user_identifier=user-1&manual_init=0"))
        assertTrue(url, url.contains("&sdk_platform=android&"))
        // Loading the page is not enough; the SDK stays not ready until the page reports in.
        assertFalse(MinoLin.isReady())

        page.onAppInitialized("""{"user_identifier": "user-1"}""")
        waitFor { readyCount > 0 }

        assertTrue(MinoLin.isReady())
        assertEquals(1, readyCount)
        assertEquals(emptyList<TRError>(), errors)
    }

    @Test
    fun aReadyPlacementReportsItsContentAndSurveys() {
        becomeReady()
        // The page reports the offerwall placement with two surveys, s1 and s2.
        page.onPlacementReady(offerwall)

        assertTrue(MinoLin.canShowContentForPlacement("offerwall") { errors += it })
        assertTrue(MinoLin.hasSurveysForPlacement("offerwall") { errors += it })
        assertEquals(listOf("s1", "s2"), MinoLin.getSurveysForPlacement("offerwall") { errors += it }!!.map { it.surveyId })
        assertEquals(emptyList<TRError>(), errors)

        // A placement the page never reported, or withdrew, has nothing to show.
        assertFalse(MinoLin.canShowContentForPlacement("daily") { errors += it })
        // The page withdraws the placement it reported earlier.
        page.onPlacementUnavailable("""{"tag": "offerwall"}""")
        assertFalse(MinoLin.hasSurveysForPlacement("offerwall") { errors += it })
        // Two errors: one for "daily", never reported, and one for the withdrawn offerwall. The
        // three calls before them added none.
        assertEquals(List(2) { TapErrorCodes.PLACEMENT_UNAVAILABLE.code }, errors.map { it.code })
    }

    @Test
    fun aPlacementErrorIsPassedToTheCaller() {
        becomeReady()
        // An error object sent with the placement is handed to the caller with its code and
        // description unchanged, compared below by equality.
        page.onPlacementUnavailable("""{"tag": "offerwall", "error": {"code": 77, "description": "no offers in region"}}""")

        assertFalse(MinoLin.canShowContentForPlacement("offerwall") { errors += it })
        assertEquals(listOf(TRError(77, "no offers in region")), errors)
    }

    @Test
    fun showingAPlacementAsksThePageAndOpensTheWallOnItsWindow() {
        becomeReady()
        page.onPlacementReady(offerwall)

        @Suppress("DEPRECATION")
        MinoLin.showContentForPlacement("offerwall", app, null, null) { errors += it }
        // The health check is answered first; only then does the SDK send the show call.
        awaitScript("showContentForPlacement('offerwall')")
        val window = pageOpensWindow()
        // A configuration without show_dialog opens the full-screen wall, and the text is passed
        // on verbatim in the "configuration" extra.
        page.presentContentWithConfiguration(wallConfiguration)

        val intent = nextStartedActivity()
        assertEquals(TRWebViewActivity::class.java.name, intent.component!!.className)
        assertEquals(wallConfiguration, intent.getStringExtra("configuration"))

        // Robolectric does not start the queued activity, so the test builds it from the same
        // intent.
        val wall = Robolectric.buildActivity(TRWebViewActivity::class.java, intent).setup().get()
        // The web view the SDK placed in the page's window is the one the orchestrator keeps as
        // surveyWebView.
        assertSame(MinoLin.orchestrator!!.surveyWebView, window.webView)
        assertFalse(wall.isFinishing)
        assertEquals(WebViewTypeOpen.SURVEY_WALL, MinoLin.webviewTypeOpen)

        // A close from the page finishes the wall once the posted work has run.
        page.closeWebView("")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(wall.isFinishing)
        assertEquals(emptyList<TRError>(), errors)
    }

    @Test
    fun aWallClosedAfterTheAppCameBackFromTheBackgroundDestroysItsWebView() {
        becomeReady()
        page.onPlacementReady(offerwall)

        @Suppress("DEPRECATION")
        MinoLin.showContentForPlacement("offerwall", app, null, null) { errors += it }
        awaitScript("showContentForPlacement('offerwall')")
        val window = pageOpensWindow()
        page.presentContentWithConfiguration(wallConfiguration)
        val wall = Robolectric.buildActivity(TRWebViewActivity::class.java, nextStartedActivity()).setup()

        // The user leaves the app and returns to the wall, then the page closes it.
        wall.pause().stop().saveInstanceState(Bundle()).restart().start().resume()
        page.closeWebView("")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(wall.get().isFinishing)
        // Destroying the finished wall must destroy the survey web view and clear it from the
        // orchestrator.
        wall.pause().stop().destroy()

        assertTrue(shadowOf(window.webView).wasDestroyCalled())
        assertNull(MinoLin.orchestrator!!.surveyWebView)
    }

    @Test
    fun aDialogConfigurationOpensTheDialogActivity() {
        becomeReady()
        val window = pageOpensWindow()
        val frame = """{"webview": {"frame": {"x": 10, "y": 40, "width": 300, "height": 200}}, "view": {"alpha": 0.5}}"""
        // show_dialog with portrait and landscape frames picks the dialog activity instead of the
        // wall. No placement or show call is needed before it.
        page.presentContentWithConfiguration("""{"show_dialog": true, "portrait": $frame, "landscape": $frame}""")

        val intent = nextStartedActivity()
        assertEquals(TRDialogActivity::class.java.name, intent.component!!.className)
        assertNotNull(intent.getStringExtra("portraitConfiguration"))

        Robolectric.buildActivity(TRDialogActivity::class.java, intent).setup()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertSame(MinoLin.orchestrator!!.dialogWebView, window.webView)
    }

    @Test
    fun rewardsFromThePageReachTheRewardCallback() {
        becomeReady()

        // The first reward has no currency name and the second has one; both amounts arrive as
        // floats.
        page.onMinoLinDidReceiveRewards("""{"rewards": [{"reward_amount": 40.0}, {"reward_amount": 90.0, "currency_name": "coins"}]}""")
        waitFor { rewards.isNotEmpty() }

        assertEquals(listOf(40f, 90f), rewards.map { it.rewardAmount })
    }

    @Test
    fun userAttributesAreSentToThePage() {
        // Before initialize there is no user identifier, so the call fails with
        // MISSING_USER_IDENTIFIER and sends nothing.
        MinoLin.sendUserAttributes(hashMapOf<String, Any>("age" to 31), false) { errors += it }
        assertEquals(listOf(TapErrorCodes.MISSING_USER_IDENTIFIER.code), errors.map { it.code })

        becomeReady()
        // The single quote must reach the script escaped as \' inside its single-quoted literal.
        // The error count stays at the one from before initialize.
        MinoLin.sendUserAttributes(hashMapOf<String, Any>("note" to "it's"), true) { errors += it }

        awaitScript("""sendUserAttributes('{"note":"it\'s"}', true)""")
        assertEquals(1, errors.size)
    }

    @Test
    fun userAttributesWithQuotesKeepTheirJsonEscapes() {
        becomeReady()
        // The map's JSON is {"nickname":"the \"reader\""}. The expected script writes each of
        // those backslashes as \\, which the script literal turns back into one, leaving the JSON
        // for the page to parse.
        MinoLin.sendUserAttributes(hashMapOf<String, Any>("nickname" to "the \"reader\""), false) { errors += it }

        // The page parses the literal's text as JSON, so JSON's own backslashes must survive it.
        awaitScript("""sendUserAttributes('{"nickname":"the \\"reader\\""}', false)""")
        assertEquals(emptyList<TRError>(), errors)
    }

    @Test
    fun quitAndCleanupEndsTheSessionAndANewInitializeStartsAgain() {
        becomeReady()
        // The old web view is kept to check that it is destroyed and that a new one replaces it.
        val orcaWebView = orca

        MinoLin.quitAndCleanup()

        assertFalse(MinoLin.isReady())
        assertNull(MinoLin.orchestrator)
        assertTrue(shadowOf(orcaWebView).wasDestroyCalled())
        assertFalse(MinoLin.canShowContentForPlacement("offerwall") { errors += it })
        // The only error comes from the call just above, made after the cleanup.
        assertEquals(listOf(TapErrorCodes.NOT_INITIALIZED.code), errors.map { it.code })

        becomeReady()
        assertTrue(orca !== orcaWebView)
    }

    @Test
    fun withoutANetworkInitializeAndShowReportNetworkErrors() {
        // With no active network, initialize reports NETWORK_ERROR and the SDK does not become
        // ready.
        setOnline(false)
        initialize()
        waitFor { errors.isNotEmpty() }
        assertEquals(listOf(TapErrorCodes.NETWORK_ERROR.code), errors.map { it.code })
        assertFalse(MinoLin.isReady())

        setOnline(true)
        becomeReady()
        page.onPlacementReady(offerwall)
        // Going offline after becoming ready makes the next call fail with NETWORK_ERROR, so
        // connectivity is checked again at call time.
        setOnline(false)
        assertFalse(MinoLin.canShowContentForPlacement("offerwall") { errors += it })
        assertEquals(TapErrorCodes.NETWORK_ERROR.code, errors.last().code)
    }

    @Test
    fun aPageErrorFailsInitializationAndTheNextInitializeReloadsThePage() {
        initialize()
        val firstUrl = awaitPageLoad()
        // A page error reaches the error callback unchanged and leaves the SDK uninitialized.
        page.onMinoLinDidError("""{"code": 42, "description": "unknown api token"}""")
        waitFor { errors.isNotEmpty() }

        assertEquals(listOf(TRError(42, "unknown api token")), errors)
        assertFalse(MinoLin.canShowContentForPlacement("offerwall") { errors += it })
        assertEquals(TapErrorCodes.NOT_INITIALIZED.code, errors.last().code)

        Thread.sleep(10)
        initialize()
        // A URL different from the first shows the page was loaded again rather than reused.
        waitFor { shadowOf(orca).lastLoadedUrl != firstUrl }
        page.onAppInitialized("""{"user_identifier": "user-1"}""")
        waitFor { readyCount > 0 }
        assertTrue(MinoLin.isReady())
    }

    @Test
    fun aShowMeetingADeadPageRestartsItAndFailsWithServiceUnavailable() {
        becomeReady()
        page.onPlacementReady(offerwall)

        // The last callback is remembered so the health check sent by the show call can be
        // spotted.
        val earlierCheck = shadowOf(orca).lastEvaluatedJavascriptCallback
        @Suppress("DEPRECATION")
        MinoLin.showContentForPlacement("offerwall", app, null, null) { errors += it }
        waitFor { shadowOf(orca).lastEvaluatedJavascriptCallback !== earlierCheck }
        // Answering "undefined" tells the SDK the page's function is missing. The SDK then reloads
        // the page with is_revive=1 and drops out of the ready state.
        shadowOf(orca).lastEvaluatedJavascriptCallback.onReceiveValue("\"undefined\"")
        waitFor { shadowOf(orca).lastLoadedUrl.contains("&is_revive=1&") }
        assertFalse(MinoLin.isReady())

        // The restarted page comes back; the request is not sent again, as the page has not
        // turned on retry_last_callback_on_restart, and the ready callback is not called again.
        page.onAppInitialized("""{"user_identifier": "user-1"}""")
        waitFor { errors.isNotEmpty() }
        assertEquals(listOf(TapErrorCodes.SERVICE_UNAVAILABLE.code), errors.map { it.code })
        assertTrue(MinoLin.isReady())
        assertEquals(1, readyCount)
    }

    @Test
    fun aFailingRewardCallbackIsPostedToTheEventsEndpoint() {
        val events = LinkedBlockingQueue<String>()
        // A real HTTP server on a free local port records the token header and body of each posted
        // event.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/tapsdk/supply_api/v4/events") { exchange ->
            events += exchange.requestHeaders.getFirst("X-Api-Token") + " " + exchange.requestBody.readBytes().decodeToString()
            // The length of 2 matches the "{}" body written next.
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        try {
            setServerUrl("http://127.0.0.1:${server.address.port}/tapsdk")
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            // The reward callback throws, so the SDK's handling of a failing publisher callback is
            // exercised.
            MinoLin.initialize("api-token", "user-1", activity, { error("publisher bug") }, { errors += it }, { readyCount++ })
            awaitPageLoad()
            page.onAppInitialized("""{"user_identifier": "user-1"}""")

            page.onMinoLinDidReceiveRewards("""{"rewards": [{"reward_amount": 40.0}]}""")
            shadowOf(Looper.getMainLooper()).idle()

            // poll waits up to ten seconds per event, and unrelated events are skipped. If poll
            // times out it returns null, the sequence ends, and first throws, failing the test.
            val event = generateSequence { events.poll(10, TimeUnit.SECONDS) }
                .first { it.contains("TRJSInterface.onMinoLinDidReceiveRewards") }
            // The event carries the token from the header, then the JSON body.
            assertTrue(event, event.startsWith("api-token {"))
            assertTrue(event, event.contains("publisher bug"))
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }
}
