/*
 * Runs a hidden WebView that loads a remote orchestrator page and relays calls between the app and
 * that page. initialize builds and configures the WebView, then loadSDKUrl loads a URL built from
 * stored parameters. The page reports readiness through TRJSInterface, which calls
 * sdkInitCallback. Every native call goes through evaluateJavascript. It first checks that the
 * page is alive, and if the page is dead it queues the call and restarts. pendingTransactions and
 * isRestarting are shared between that restart path, the restart timer and sdkInitCallback, so a
 * revived page replays or fails the calls that were queued.
 */
package com.minolin.tapsdk.webview

import android.content.Context
import android.graphics.Bitmap
import android.os.Message
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager
import com.minolin.tapsdk.SdkEventDetail
import com.minolin.tapsdk.MinoLin
import com.minolin.tapsdk.callback.TRContentCallback
import com.minolin.tapsdk.callback.TRErrorCallback
import com.minolin.tapsdk.callback.TRJSInterface
import com.minolin.tapsdk.callback.TRQQDataCallback
import com.minolin.tapsdk.callback.TRRewardCallback
import com.minolin.tapsdk.callback.TRSdkReadyCallback
import com.minolin.tapsdk.models.TRError
import com.minolin.tapsdk.models.TRInitPayload
import com.minolin.tapsdk.state.EventType
import com.minolin.tapsdk.state.LogLevel
import com.minolin.tapsdk.state.SdkState
import com.minolin.tapsdk.state.SdkStateHolder
import com.minolin.tapsdk.state.TRWebViewState
import com.minolin.tapsdk.storage.ParameterStorage
import com.minolin.tapsdk.storage.PreferenceManager
import com.minolin.tapsdk.storage.SdkFeatureToggleStorage
import com.minolin.tapsdk.utils.ConnectionUtils
import com.minolin.tapsdk.utils.LogUtils
import com.minolin.tapsdk.utils.RemoteEventLogger
import com.minolin.tapsdk.utils.TapErrorCodes
import com.minolin.tapsdk.utils.TimerUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.net.URLEncoder
import java.util.LinkedList

import org.json.JSONObject

/**
 * Callbacks are stored in mutable fields and handed to TRJSInterface when the WebView is
 * configured. resetCallbacks and the check methods later replace them in both places.
 */
class TROrchestrator(
    private val apiToken: String,
    private var userIdentifier: String?,
    private val applicationContext: Context,
    private var presentationCallback: (String) -> Unit,
    private var rewardCallback: TRRewardCallback? = null,
    private var sdkReadyCallback: TRSdkReadyCallback? = null,
    internal var contentCallback: TRContentCallback? = null,
    internal var errorCallback: TRErrorCallback,
    private var tapDataCallback: TRQQDataCallback? = null,
    private val isManualInit: Boolean = false,
    internal val sdkStateHolder: SdkStateHolder,
) {
    internal companion object {
        private const val TAG = "TRLog_OR"
    }

    /**
     * Null until initialize creates it, and again after onRenderProcessGone destroys it. restart
     * and resetCallbacks use this null check to choose between rebuilding the view and only
     * reloading its URL.
     */
    internal var orcaWebView: WebView? = null
    internal var dialogWebView: WebView? = null
    internal var surveyWebView: WebView? = null
    /**
     * Filled by onCreateWindow when the page opens a window. restart clears it on the orchestrator
     * held by MinoLin.
     */
    var webViewMessage: Message? = null
    var webViewCallback: ((TRWebViewState) -> Unit)? = null
    internal var trjsInterface: TRJSInterface? = null
    /**
     * Set by restart and cleared by sdkInitCallback, by onOrcaRestartFailed, or by a failure
     * inside initialize. While it is true, the next init replays queued calls instead of
     * announcing readiness.
     */
    internal var isRestarting = false

    data class PendingTransaction(val message: String, val callback: ((String) -> Unit)?)

    /**
     * Calls that failed the health check and triggered a restart. sdkInitCallback and
     * evaluateJavascript both lock on the orchestrator instance before touching the list.
     */
    private val pendingTransactions = LinkedList<PendingTransaction>()

    internal var showContentForPlacementErrorCallback: TRErrorCallback? = null
    internal var sendUserAttributesErrorCallback: TRErrorCallback? = null

    private fun configureWebChromeClient() {
        // Suppress console messages from the orchestrator page
        orcaWebView?.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return true
            }

            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                // Returning true tells the WebView that window creation is handled. The message is
                // kept so it can be completed outside this client.
                webViewMessage = resultMsg
                return true
            }

        }
    }

    private fun configureWebViewClient() {
        orcaWebView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogUtils.i("TROrchestratorWebView", "Load url: $url")
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                LogUtils.e("TROrchestratorWebView", "onReceivedHttpError: $errorResponse")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                val errorMessage = "onReceivedError: ${error?.description ?: "Unknown error"} url: ${request?.url} sdk->[${sdkStateHolder.getState()}]"
                LogUtils.e("TROrchestrator", errorMessage)
                val errorDetail = SdkEventDetail(errorMessage, "TROrchestrator")
                // Passing endSession false reports the load error to the page through the normal
                // evaluateJavascript path. If the page itself is down, this report can trigger a
                // restart.
                captureSdkEvent(errorDetail, EventType.LOG, LogLevel.ERROR, false)
            }

            // Returning true tells Android the app handled the lost renderer, so the app process
            // is not killed with it.
            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                val crashedVal = detail?.didCrash()
                if (orcaWebView != null) {
                    RemoteEventLogger.postEvent(
                        Log.INFO, "TROrchestrator.configureWebViewClient",
                        "orca webview received onRenderProcessGone from system to reclaim resources. didCrash: $crashedVal."
                    )
                }
                // The client is replaced before destroy so this client gets no more callbacks.
                // Nulling the field makes the next checkOrca report "orcaWebView null", and
                // restart then calls initialize(1) to build a new view.
                orcaWebView?.run {
                    webViewClient = WebViewClient()
                    destroy()
                    orcaWebView = null
                }
                return true
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                // Each resource URL the page loads is passed to CreativeInfoManager under the
                // "com.tapr" key. The interception below and the page-finished and URL-override
                // hooks use the same key.
                CreativeInfoManager.onResourceLoaded("com.tapr", view, url)
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                return CreativeInfoManager.onWebViewResponseWithHeaders(
                    "com.tapr",
                    view, request, super.shouldInterceptRequest(view, request)
                )
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                BrandSafetyUtils.onWebViewPageFinished("com.tapr", view, url)
            }

            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // The default decision is kept and only reported, so this hook never changes how
                // URLs load.
                val superResult = super.shouldOverrideUrlLoading(view, url)
                BrandSafetyUtils.onShouldOverrideUrlLoading("com.tapr", view, url, superResult)
                return superResult
            }
        }
    }

    /**
     * TRJSInterface holds this fixed lambda. Because it reads webViewCallback at each call,
     * replacing that field takes effect without rebuilding the interface.
     */
    private val internalWebViewCallback: (TRWebViewState) -> Unit = { state ->
        webViewCallback?.invoke(state)
    }

    // forwards content events to the current contentCallback
    private val internalContentCallback = object : TRContentCallback {
        // Reads contentCallback at call time, so checkContentCallback and resetCallbacks redirect
        // events without touching TRJSInterface.
        override fun onMinoLinContentShown(placementTag: String) {
            contentCallback?.onMinoLinContentShown(placementTag)
        }

        override fun onMinoLinContentDismissed(placementTag: String) {
            contentCallback?.onMinoLinContentDismissed(placementTag)
        }
    }

    /**
     * An anonymous function has no this of its own, so the synchronized(this) below locks the
     * orchestrator, the same lock evaluateJavascript uses.
     */
    private val sdkInitCallback = fun(initPayload: TRInitPayload) {
        if (userIdentifier != initPayload.userIdentifier) {
            // The identifier the page reports wins over the local one, so the URL built on a later
            // restart carries it.
            userIdentifier = initPayload.userIdentifier
        }

        sdkStateHolder.setState(SdkState.initialized)
        // storeTag is sent on every successful init, both first start and revive.
        storeTag()

        // The restart path replays queued calls with restartWhenFail false, so a second failure
        // reports an error instead of starting another restart. It returns early, so the
        // callback-availability calls and onMinoLinSdkReady run only on the first init.
        if (isRestarting) {
            // Stops the timeout started in restart, so onOrcaRestartFailed does not fire after a
            // successful revive.
            TimerUtil.stopTimer("restartTimer")
            RemoteEventLogger.postEvent(
                Log.INFO,
                "TROrchestrator.sdkInitCallback",
                "pending transactions: ${pendingTransactions}",
                null,
                "orca_revive",
                "revive_success"
            )
            isRestarting = false
            synchronized(this) {
                if (pendingTransactions.isNotEmpty()) {
                    val shouldRetry =
                        SdkFeatureToggleStorage.isEnabled("retry_last_callback_on_restart")
                    pendingTransactions.forEach {
                        LogUtils.internal(TAG, "execute pending transaction: $it")
                        if (shouldRetry) {
                            evaluateJavascript(it.message, it.callback, false)
                        } else {
                            // With the toggle off, each queued call is answered only through its
                            // error callback. It passes true, so the second-attempt log is
                            // skipped.
                            onEvaluateJavascriptFailed(it.message, it.callback, true)
                        }
                    }
                    // Clearing inside the lock keeps a call queued by a concurrent failure from
                    // being lost between the replay and the clear.
                    pendingTransactions.clear()
                }
            }
            return
        }

        notifyRewardCallbackAvailability(trjsInterface?.rewardCallback)
        notifyQQDataCallbackAvailability(trjsInterface?.qqDataCallback)

        // Runs only on first init; a revived page does not announce readiness again.
        sdkReadyCallback?.onMinoLinSdkReady()
    }

    init {
        initialize()
    }

    /**
     * isRevive is 0 on first start and 1 when called from restart. It is written into the URL as
     * is_revive.
     */
    private fun initialize(isRevive: Int? = 0) {
        try {
            orcaWebView = WebView(applicationContext)
            orcaWebView?.let { configureWebView(it) }
            loadSDKUrl(isRevive)
        } catch (exception: Throwable) {
            isRestarting = false
            sdkStateHolder.setState(SdkState.initialization_failed)
            RemoteEventLogger.postEvent(
                Log.INFO,
                "TROrchestrator.initialize",
                "Failed to initialize: ${exception.message}"
            )
            val errorInfo = TapErrorCodes.SERVICE_UNAVAILABLE
            errorCallback.onMinoLinDidError(
                TRError(errorInfo.code, errorInfo.errorMessage())
            )
        }
    }

    private fun loadSDKUrl(isRevive: Int? = 0) {
        // buildURL reads storage, so it runs on the IO dispatcher. Loading the URL is switched
        // back to Main because WebView methods must be called on its UI thread.
        CoroutineScope(Dispatchers.IO).launch {
            val orcaUrl = buildURL(isRevive)
            withContext(Dispatchers.Main) {
                // When offline, the state is left as it was and only NETWORK_ERROR is reported.
                // Nothing retries on its own.
                if (!ConnectionUtils.isOnline(applicationContext)) {
                    val errorInfo = TapErrorCodes.NETWORK_ERROR
                    errorCallback.onMinoLinDidError(
                        TRError(
                            errorInfo.code,
                            errorInfo.description
                        )
                    )
                } else {
                    sdkStateHolder.setState(SdkState.initializing)
                    LogUtils.internal(TAG, "orcaUrl: length: ${orcaUrl.length} $orcaUrl")
                    orcaWebView?.loadUrl(orcaUrl)
                }
            }
        }
    }

    internal fun buildURL(isRevive: Int? = 0): String {
        // The stored parameters are refreshed and the current token and identifier saved before
        // urlParams() is appended at the end.
        ParameterStorage.apply {
            populateFromIO(applicationContext)
            saveApiToken(apiToken)
            saveUserIdentifier(userIdentifier)
        }

        val testEnvUrl = "https://sdk-orchestrator-hoth.survey-sdk.example"
        val prodUrl = "https://sdk-orchestrator.survey-sdk.example"

        val useLegacyPath: Boolean = PreferenceManager.getUseHothLegacyPrefs(applicationContext)

        // The server_url setting points the page at another server, such as this machine's.
        val baseUrl = PreferenceManager.getServerUrl(applicationContext) ?: if (useLegacyPath) {
            testEnvUrl
        } else {
            prodUrl
        }
        val manualInit = if (isManualInit) 1 else 0

        // Integer division makes t change once every ten seconds. For example, 123_456 ms gives t
        // = 12 and 129_999 ms also gives 12.
        val t = System.currentTimeMillis() / 10_000L
        val initTimestamp: Long = System.currentTimeMillis()

        val tropEnvParam = if (useLegacyPath) "&env=hoth" else ""
        // Everything after # is a URL fragment, which is never sent in the HTTP request. The page
        // script reads it. isRevive is 1 on restart and 0 otherwise.
        // The page decodes each value with decodeURIComponent, which keeps '+', so a space goes as %20.
        val encodedUserIdentifier = userIdentifier?.let { URLEncoder.encode(it, "UTF-8").replace("+", "%20") }
        return "$baseUrl/?t=$t/#?api_token=$apiToken&user_identifier=$encodedUserIdentifier&manual_init=$manualInit${tropEnvParam}&is_revive=$isRevive&init_timestamp=$initTimestamp${ParameterStorage.urlParams()}"
    }

    internal fun captureSdkEvent(errorDetail: SdkEventDetail, eventType: EventType, logLevel: LogLevel, endSession: Boolean = false) {
        try {
            val map = mapOf(
                "message" to errorDetail.message,
                "class_name" to errorDetail.className
            )
            val details = map.let { JSONObject(it) }

            // Enum ordinals are sent, so reordering EventType or LogLevel changes the numbers the
            // page receives. JSONObject.quote turns the JSON text into a quoted string literal, so
            // quotes in the message cannot end the argument early.
            evaluateJavascript(
                message = "captureSdkEvent(" +
                            "${eventType.ordinal}, " +
                            "${logLevel.ordinal}, " +
                            "${JSONObject.quote(details.toString())}, " +
                            "${endSession})"
            )
        } catch (e: Exception) {
            // do nothing
        }
    }

    internal fun checkOrca(onOrcaIsOk: (Boolean, String) -> Unit) {
        orcaWebView?.let {
            it.evaluateJavascript(
                "typeof window.appDidBecomeActive"
            ) { result ->
                LogUtils.internal(TAG, "checkOrca: $result")
                val isUndefined = result.contains("undefined")
                onOrcaIsOk(!isUndefined, if (!isUndefined) "" else "failed orca health-check")
            }
            return
        }

        // Reached only when there is no view, and the failure message names that case.
        onOrcaIsOk(false, "orcaWebView null")
    }

    /**
     * The clients are set on the orcaWebView field, not on this parameter. initialize passes the
     * same object, so both refer to one view there.
     */
    internal fun configureWebView(orcaWebView: WebView) {
        val webSettings = orcaWebView.settings

        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // Together with javaScriptCanOpenWindowsAutomatically, this lets window.open in the page
        // reach onCreateWindow.
        webSettings.setSupportMultipleWindows(true)
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        trjsInterface =
            TRJSInterface(
                rewardCallback,
                presentationCallback,
                internalContentCallback,
                internalWebViewCallback,
                sdkInitCallback,
                errorCallback,
                tapDataCallback
            )

        // Registered before loadSDKUrl runs in initialize, so the page can call window.Android as
        // soon as it loads. A new TRJSInterface is built each time, with the current callback
        // fields.
        orcaWebView.addJavascriptInterface(trjsInterface!!, "Android")
        configureWebViewClient()
        configureWebChromeClient()
    }

    internal fun evaluateJavascript(
        message: String,
        callback: ((String) -> Unit)? = null,
        restartWhenFail: Boolean = true
    ) {
        // Every call runs on Main after a fresh health check, so each call costs an extra round
        // trip to the page.
        CoroutineScope(Dispatchers.Main).launch {
            checkOrca { isOk, failMessage ->
                if (isOk) {
                    orcaWebView?.evaluateJavascript(message) { result ->
                        LogUtils.internal(TAG, "Evaluate JS message: $message   Result -> [$result]")
                        // The callback receives the JSON-encoded result of the script, which is
                        // "null" for a script that returns nothing.
                        callback?.invoke(result)
                    }
                } else if (sdkStateHolder.getState() != SdkState.initializing) {
                    LogUtils.internal(TAG, "--- Orca has died x_x !!! ---")
                    if (restartWhenFail) {
                        RemoteEventLogger.postEvent(
                            Log.INFO,
                            "TROrchestrator.evaluateJavascript",
                            "$failMessage. js-message: [$message] callback: [$callback] sdk status: [${sdkStateHolder.getState()}] restarting orca.",
                            null,
                            "orca_revive",
                            "revive_attempt"
                        )
                        synchronized(this@TROrchestrator) {
                            // The call is queued before restart runs. If restart finds the device
                            // offline it does nothing, and the call waits for a later successful
                            // revive.
                            pendingTransactions.add(PendingTransaction(message, callback))
                        }

                        restart()
                    } else {
                        // Replays from sdkInitCallback pass restartWhenFail false, so a page still
                        // dead after a revive ends here instead of looping through restarts.
                        onEvaluateJavascriptFailed(message, callback, false)
                    }
                }
            }
        }
    }

    private fun onEvaluateJavascriptFailed(message: String, callback: ((String) -> Unit)? = null, isFirstAndOnlyAttempt: Boolean = true) {
        val errorInfo = TapErrorCodes.SERVICE_UNAVAILABLE
        // The failure is routed by a substring of the script. Calls other than
        // showContentForPlacement and sendUserAttributes get no error callback.
        if (message.contains("showContentForPlacement")) {
            showContentForPlacementErrorCallback?.onMinoLinDidError(
                TRError(
                    errorInfo.code,
                    errorInfo.description
                )
            )
        } else if (message.contains("sendUserAttributes")) {
            sendUserAttributesErrorCallback?.onMinoLinDidError(
                TRError(
                    errorInfo.code,
                    errorInfo.description
                )
            )
        }

        if (!isFirstAndOnlyAttempt) {
            RemoteEventLogger.postEvent(
                Log.INFO,
                "TROrchestrator.evaluateJavascript",
                "2nd attempt failed.  message: [$message]  callback: [$callback]  sdk status: [${sdkStateHolder.getState()}]"
            )
        }
    }

    private fun startRestartTimer() {
        // Uses the timer name that sdkInitCallback stops. If it fires while isRestarting is still
        // true, the revive counts as failed and the state becomes initialization_failed.
        TimerUtil.startTimer("restartTimer", 20) {
            if (isRestarting) {
                onOrcaRestartFailed()
                RemoteEventLogger.postEvent(
                    Log.INFO,
                    "TROrchestrator.startRestartTimer",
                    "orca restart timed out",
                    null,
                    "orca_revive",
                    "revive_failure"
                )
            }
        }
    }

    /**
     * The content callback for the content being shown; the page's shown and dismissed events
     * reach it.
     */
    internal fun checkContentCallback(contentCallback: TRContentCallback?) {
        this.contentCallback = contentCallback
    }

    /**
     * The reward callback is replaced, for a web view rebuilt on restart too, and the page is told
     * whether rewards can be delivered.
     */
    internal fun checkRewardCallback(rewardCallback: TRRewardCallback?) {
        // The field, the interface and the page are all updated. Setting null tells the page that
        // rewards are unavailable.
        this.rewardCallback = rewardCallback
        resetRewardCallback(rewardCallback)
        notifyRewardCallbackAvailability(rewardCallback)
    }

    internal fun checkQQDataCallback(tapDataCallback: TRQQDataCallback?) {
        this.tapDataCallback = tapDataCallback
        resetQQDataCallback(tapDataCallback)
        notifyQQDataCallbackAvailability(tapDataCallback)
    }

    /**
     * Tells the page which survey of the placement is about to be shown, so it records that
     * survey's impression.
     */
    internal fun addSurveysImpressionListener(surveyId: String, placementTag: String) {
        // Both values are placed inside single-quoted JavaScript strings as given.
        evaluateJavascript("addSurveysImpressionListener('$surveyId', '$placementTag')")
    }

    /**
     * Later URLs, on restart, carry the new identifier, and the page switches to it at once.
     */
    internal fun setUserIdentifier(userIdentifier: String) {
        this.userIdentifier = userIdentifier
        // JSONObject.quote makes the identifier a JavaScript string literal, so quotes in it stay
        // part of the value.
        evaluateJavascript("setUserIdentifier(${JSONObject.quote(userIdentifier)})")
    }

    internal fun notifyRewardCallbackAvailability(rewardCallback: TRRewardCallback? = null) {
        // Sends through MinoLin.orchestrator, not this instance, so the call does nothing while
        // that is null.
        MinoLin.orchestrator?.evaluateJavascript("setCallbackAvailable('reward', ${rewardCallback != null})")
    }

    internal fun notifyQQDataCallbackAvailability(qqDataCallback: TRQQDataCallback? = null) {
        MinoLin.orchestrator?.evaluateJavascript("setCallbackAvailable('qq_data', ${qqDataCallback != null})")
    }

    internal fun onOrcaRestartFailed() {
        // Leaves pendingTransactions as they are. The queued calls run on the next successful
        // revive.
        isRestarting = false
        sdkStateHolder.setState(SdkState.initialization_failed)
    }

    internal fun resetCallbacks(
        presentationCallback: (String) -> Unit,
        rewardCallback: TRRewardCallback? = null,
        sdkReadyCallback: TRSdkReadyCallback? = null,
        contentCallback: TRContentCallback? = null,
        errorCallback: TRErrorCallback,
        tapDataCallback: TRQQDataCallback? = null
    ) {
        this.presentationCallback = presentationCallback
        this.rewardCallback = rewardCallback
        this.sdkReadyCallback = sdkReadyCallback
        this.contentCallback = contentCallback
        this.errorCallback = errorCallback
        this.tapDataCallback = tapDataCallback
        // Passes the fixed internal content and web-view lambdas, not the new objects, so they
        // keep reading the fields set above.
        trjsInterface?.resetCallbacks(
            rewardCallback,
            presentationCallback,
            internalContentCallback,
            internalWebViewCallback,
            sdkInitCallback,
            errorCallback,
            tapDataCallback
        )

        // Retry initialization if it previously failed
        if (sdkStateHolder.getState() == SdkState.initialization_failed) {
            if (orcaWebView != null) {
                loadSDKUrl()
            } else {
                initialize()
            }
        }
    }

    internal fun resetRewardCallback(rewardCallback: TRRewardCallback? = null) {
        trjsInterface?.resetRewardCallback(rewardCallback)
    }

    internal fun resetQQDataCallback(tapDataCallback: TRQQDataCallback? = null) {
        trjsInterface?.resetQQDataCallback(tapDataCallback)
    }

    internal fun restart() {
        // Offline, restart does nothing: no timer, no state change, and isRestarting stays false.
        if (ConnectionUtils.isOnline(applicationContext)) {
            LogUtils.internal(TAG, "--- Restarting Orca ---")
            // The timer starts before any state change, so even a slow or failed load ends in
            // onOrcaRestartFailed after the timeout.
            startRestartTimer()
            MinoLin.orcaCanRespond = false
            sdkStateHolder.setState(SdkState.initializing)
            isRestarting = true
            // The shown content is closed through the current callback before MinoLin's reference
            // to it is cleared.
            webViewCallback?.invoke(TRWebViewState.CloseWebView)
            MinoLin.setOrchestratorWebViewCallback(null)
            MinoLin.orchestrator?.webViewMessage = null

            if (orcaWebView != null) {
                loadSDKUrl(1)
            } else {
                initialize(1)
            }
        }
    }

    internal fun storeTag() {
        // The tag is a fixed literal. It goes through evaluateJavascript, so it too can be queued
        // or trigger a restart.
        evaluateJavascript("storeTag('ZGVkOTliOTdlNjBmZTZkNzY4ZjBlMmRhM2IxMjFmZDg=')")
    }
}
