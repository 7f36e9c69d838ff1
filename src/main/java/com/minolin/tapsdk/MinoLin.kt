/*
 * MinoLin is a process-wide singleton that holds the SDK's mutable state and its public entry
 * points for initialization, callback registration, user attributes, placement checks and content
 * presentation. Initialization is moved onto the main thread and records the user's error and
 * ready callbacks. Those callbacks are wrapped in internal listeners, and the wrappers are handed
 * to one TROrchestrator, which is built once and afterwards only rebound. Showing content checks
 * readiness, network and placement state, stores custom parameters and content callbacks, then
 * sends a JavaScript call through the orchestrator. presentationCallback, passed to the
 * orchestrator, decodes a JSON configuration and opens either a dialog or TRWebViewActivity.
 * quitAndCleanup resets this state and unregisters the lifecycle observers, so a later initialize
 * runs the full setup again.
 */
package com.minolin.tapsdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.minolin.tapsdk.callback.TRContentCallback
import com.minolin.tapsdk.callback.TRErrorCallback
import com.minolin.tapsdk.callback.TRQQDataCallback
import com.minolin.tapsdk.callback.TRRewardCallback
import com.minolin.tapsdk.callback.TRSdkReadyCallback
import com.minolin.tapsdk.callback.TRSurveysRefreshedListener
import com.minolin.tapsdk.internal.webview.TRDialogActivity
import com.minolin.tapsdk.models.OfferEventConfiguration
import com.minolin.tapsdk.models.TRError
import com.minolin.tapsdk.models.TRPlacement
import com.minolin.tapsdk.models.TRSurvey
import com.minolin.tapsdk.models.configuration.TRConfiguration
import com.minolin.tapsdk.receiver.ScreenONReceiver
import com.minolin.tapsdk.state.SdkState
import com.minolin.tapsdk.state.SdkStateHolder
import com.minolin.tapsdk.state.TRWebViewState
import com.minolin.tapsdk.storage.ParameterStorage
import com.minolin.tapsdk.storage.PlacementStorage
import com.minolin.tapsdk.utils.ConnectionUtils
import com.minolin.tapsdk.utils.LogUtils
import com.minolin.tapsdk.utils.RemoteEventLogger
import com.minolin.tapsdk.utils.ShowContentLogger
import com.minolin.tapsdk.utils.TRHelper
import com.minolin.tapsdk.utils.TapErrorCodes
import com.minolin.tapsdk.utils.TimerUtil
import com.minolin.tapsdk.webview.TRDialogNonActivity
import com.minolin.tapsdk.webview.TROrchestrator
import com.minolin.tapsdk.webview.TRWebViewActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONObject

object MinoLin {
    /**
     * Parent activity passed to showContentForPlacement. It is held weakly so this singleton does
     * not keep it alive. When it is still alive, dialogs are shown inside it; otherwise a separate
     * TRDialogActivity is started.
     */
    private var activityWeakReference: WeakReference<Activity>? = null
    @JvmField internal var appInForeground: Boolean = false
    @JvmField internal var application: Context? = null
    /**
     * Configuration most recently decoded by presentationCallback. Its showDialog chooses between
     * the dialog path and the web view path. showSurveyForPlacement reuses it without fetching a
     * new one.
     */
    private var currentOfferConfiguration: TRConfiguration? = null
    @JvmField internal var currentPlacement: TRPlacement? = null
    private var doTestSdkInitError: Boolean = false
    /**
     * When true, showContentForPlacement logs and skips the placement request entirely, after
     * storing parameters and callbacks.
     */
    private var doTestSkipSdkInit: Boolean = false
    private var doTestSkipWall: Boolean = false
    private var initOptions: TapInitOptions? = null
    /**
     * Ensures only the first of ready, error or timeout settles an initialization attempt.
     * initializeOnMainThread resets it to false at the start of every attempt.
     */
    private var initializationResponseReceived: Boolean = false
    private var interstitialIntent: Intent? = null
    /**
     * Both orientation configurations are cleared on each presentationCallback. They are refilled
     * only from an OfferEventConfiguration, which is decoded when the configuration has no
     * webview.
     */
    private var landscapeConfiguration: TRConfiguration? = null
    /**
     * Set to true by onOrcaCanRespond. It is cleared by a failed initialization and by
     * quitAndCleanup.
     */
    @JvmField internal var orcaCanRespond: Boolean = false
    @JvmField internal var orchestrator: TROrchestrator? = null
    private var portraitConfiguration: TRConfiguration? = null
    @JvmField internal var securityUrlPaths: Array<String>? = null
    @JvmField internal var trDialogNonActivity: TRDialogNonActivity? = null
    private var wallWebViewIntent: Intent? = null
    /**
     * An empty value means no identifier is set. sendUserAttributes refuses to run while it is
     * empty, and quitAndCleanup empties it again.
     */
    internal var userIdentifier: String = ""
    /**
     * Raw JSON of the last presentation, passed unchanged to TRWebViewActivity as the
     * "configuration" extra.
     */
    private var configurationString: String = ""
    /**
     * The same instance is registered as activity lifecycle callbacks, component callbacks and
     * process lifecycle observer. Keeping this one instance is what lets quitAndCleanup unregister
     * it from all three.
     */
    private val lifecycleObserver = TRAppLifecycleObserver()
    @JvmField internal var securityHashes: MutableMap<String, SecurityHash> = mutableMapOf()
    @JvmField internal val sdkStateHolder = SdkStateHolder()
    /**
     * ignoreUnknownKeys lets payload fields that TRConfiguration or OfferEventConfiguration do not
     * declare pass without failing the decode. Both types are decoded from the same string.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * The user's listeners start as no-op lambdas, so the internal listeners can call them before
     * initialize has stored real ones.
     */
    private var userErrorListener: TRErrorCallback = TRErrorCallback { }
    private var userSdkReadyListener: TRSdkReadyCallback = TRSdkReadyCallback { }
    /**
     * Records which kind of web view is open; quitAndCleanup resets it to NONE.
     */
    @JvmField internal var webviewTypeOpen: WebViewTypeOpen = WebViewTypeOpen.NONE

    internal fun getAppInForeground(): Boolean = appInForeground
    internal fun getApplication(): Context? = application
    internal fun getCurrentPlacement(): TRPlacement? = currentPlacement
    internal fun getDoTestSdkInitError(): Boolean = doTestSdkInitError
    internal fun getDoTestSkipSdkInit(): Boolean = doTestSkipSdkInit
    internal fun getDoTestSkipWall(): Boolean = doTestSkipWall
    internal fun getInitOptions(): TapInitOptions? = initOptions
    internal fun getInterstitialIntent(): Intent? = interstitialIntent
    internal fun getOrcaCanRespond(): Boolean = orcaCanRespond
    internal fun getOrchestrator(): TROrchestrator? = orchestrator
    internal fun getSdkStateHolder(): SdkStateHolder = sdkStateHolder
    internal fun getSecurityHashes(): Map<String, SecurityHash> = securityHashes
    internal fun getSecurityUrlPaths(): Array<String>? = securityUrlPaths
    internal fun getTrDialogNonActivity(): TRDialogNonActivity? = trDialogNonActivity
    internal fun getWallWebViewIntent(): Intent? = wallWebViewIntent
    internal fun getWebviewTypeOpen(): WebViewTypeOpen = webviewTypeOpen
    /**
     * Only the exact initializing state counts. Failed and not-started states both return false.
     */
    internal fun isInitializing(): Boolean {
        return getSdkStateHolder().getState() == SdkState.initializing
    }


    /**
     * The setters assign their argument directly, with no validation or notification.
     */
    internal fun setAppInForeground(appInForeground: Boolean) {
        this.appInForeground = appInForeground
    }

    internal fun setApplication(context: Context?) {
        this.application = context
    }

    internal fun setCurrentPlacement(value: TRPlacement?) {
        this.currentPlacement = value
    }

    internal fun setDoTestSdkInitError(value: Boolean) {
        this.doTestSdkInitError = value
    }

    internal fun setDoTestSkipSdkInit(value: Boolean) {
        this.doTestSkipSdkInit = value
    }

    internal fun setDoTestSkipWall(value: Boolean) {
        this.doTestSkipWall = value
    }

    internal fun setInitOptions(options: TapInitOptions?) {
        this.initOptions = options
    }

    internal fun setInterstitialIntent(intent: Intent?) {
        this.interstitialIntent = intent
    }

    internal fun setOrcaCanRespond(value: Boolean) {
        this.orcaCanRespond = value
    }

    internal fun setOrchestrator(value: TROrchestrator?) {
        this.orchestrator = value
    }

    /**
     * Replaces the map reference itself; the previous map's contents are not merged in.
     */
    internal fun setSecurityHashes(hashes: MutableMap<String, SecurityHash>) {
        this.securityHashes = hashes
    }

    internal fun setSecurityUrlPaths(paths: Array<String>?) {
        this.securityUrlPaths = paths
    }

    internal fun setTrDialogNonActivity(value: TRDialogNonActivity?) {
        this.trDialogNonActivity = value
    }

    internal fun setWallWebViewIntent(value: Intent?) {
        this.wallWebViewIntent = value
    }

    internal fun setWebviewTypeOpen(value: WebViewTypeOpen) {
        this.webviewTypeOpen = value
    }

    /**
     * Checks whether the referenced activity is still alive.
     */
    private fun activityIsValid(): Boolean {
        // Returns false both when no activity was stored or it has been collected, and when it
        // still exists but is destroyed.
        val activity = activityWeakReference?.get()
        return activity != null && !activity.isDestroyed
    }

    /**
     * Reports the first initialization error and forwards it to the user's error callback,
     * unless it is an initialization timeout.
     */
    private val internalErrorListener = TRErrorCallback { error ->
        if (!initializationResponseReceived) {
            // The flag is set first, so a later error or a timeout in the same attempt is ignored.
            // The failed state makes canShowContentForPlacementPrivate reject every placement
            // until a new initialization starts.
            initializationResponseReceived = true
            sdkStateHolder.setState(SdkState.initialization_failed)
            orcaCanRespond = false

            // Stopping the timer keeps a pending timeout from firing after this error has already
            // settled the attempt.
            TimerUtil.stopTimer("initializationTimer")

            if (error.code != TapErrorCodes.INITIALIZATION_TIMEOUT.code) {
                // The user callback always runs on Main. An exception it throws is caught and
                // reported through RemoteEventLogger instead of reaching the SDK.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        userErrorListener.onMinoLinDidError(error)
                    } catch (t: Throwable) {
                        RemoteEventLogger.postEvent(
                            4,
                            "MinoLin.onMinoLinDidError",
                            "userErrorCallback failed. error: ${error.code} internal state: ${sdkStateHolder.getState()}",
                            t
                        )
                    }
                }
            }
        }
    }

    /**
     * Stops the initialization timer and notifies the user's SDK ready callback.
     */
    private val internalSdkReadyListener = TRSdkReadyCallback {
        // The flag here only controls stopping the timer. The user's ready callback runs on every
        // call, including the already-initialized branch of initializeOnMainThread. This listener
        // does not set the SDK state; that is left to the state holder shared with the
        // orchestrator.
        if (!initializationResponseReceived) {
            initializationResponseReceived = true
            TimerUtil.stopTimer("initializationTimer")
        }
        CoroutineScope(Dispatchers.Main).launch {
            try {
                userSdkReadyListener.onMinoLinSdkReady()
            } catch (t: Throwable) {
                RemoteEventLogger.postEvent(
                    4,
                    "MinoLin.onMinoLinSdkReady",
                    "userSdkReadyCallback failed. internal state: ${sdkStateHolder.getState()}",
                    t
                )
            }
        }
    }

    /**
     * Token and identifier are saved to ParameterStorage on every call. The orchestrator is
     * constructed only while the field is null, which means the first call or the first call after
     * quitAndCleanup. Later calls only swap callbacks, so the token and identifier the
     * orchestrator was built with stay as they were. isManualInit is true when init options carry
     * user attributes, which pairs with runManualInitialization. No content callback is given
     * here; each show call supplies one through checkContentCallback.
     */
    private fun configure(
        apiToken: String,
        userIdentifier: String,
        context: Context,
        rewardListener: TRRewardCallback? = null,
        errorListener: TRErrorCallback,
        sdkReadyListener: TRSdkReadyCallback,
        quickQuestionListener: TRQQDataCallback? = null,
    ) {
        ParameterStorage.saveApiToken(apiToken)
        ParameterStorage.saveUserIdentifier(userIdentifier)

        if (orchestrator == null) { //only once
            val isCustomAttributesEnabled = initOptions?.userAttributes != null
            orchestrator = TROrchestrator(
                apiToken = apiToken,
                userIdentifier = userIdentifier,
                applicationContext = context,
                presentationCallback = ::presentationCallback,
                contentCallback = null,
                rewardCallback = rewardListener,
                sdkReadyCallback = sdkReadyListener,
                errorCallback = errorListener,
                tapDataCallback = quickQuestionListener,
                isManualInit = isCustomAttributesEnabled,
                sdkStateHolder = getSdkStateHolder()
            )
        } else {
            orchestrator?.resetCallbacks(
                presentationCallback = ::presentationCallback,
                contentCallback = null,
                rewardCallback = rewardListener,
                sdkReadyCallback = sdkReadyListener,
                errorCallback = errorListener,
                tapDataCallback = quickQuestionListener
            )
        }
    }

    /**
     * With a live parent activity, TRDialogNonActivity receives the configuration objects directly
     * and is stored for later access. Otherwise, a TRDialogActivity intent carries JSON-encoded
     * copies, and only the non-null orientations are added as extras.
     */
    private fun startDialogActivity() {
        if (activityIsValid()) {
            activityWeakReference?.get()?.let {
                val tRDialogNonActivity = TRDialogNonActivity { }
                tRDialogNonActivity.startFauxActivity(
                    it,
                    portraitConfiguration,
                    landscapeConfiguration
                )
                setTrDialogNonActivity(tRDialogNonActivity)
            }
        } else {
            setInterstitialIntent(Intent(application, TRDialogActivity::class.java))
            if (portraitConfiguration != null) {
                interstitialIntent?.putExtra(
                    "portraitConfiguration",
                    json.encodeToString(TRConfiguration.serializer(), portraitConfiguration!!)
                )
            }
            if (landscapeConfiguration != null) {
                interstitialIntent?.putExtra(
                    "landscapeConfiguration",
                    json.encodeToString(TRConfiguration.serializer(), landscapeConfiguration!!)
                )
            }
            // Starting an activity from the application context, rather than an Activity, requires
            // FLAG_ACTIVITY_NEW_TASK. If application is null, the intent is stored but nothing is
            // started.
            interstitialIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application?.let { context ->
                context.startActivity(interstitialIntent)
            }
        }
    }

    /**
     * Always uses the application context and a new task, whether or not a parent activity is
     * stored. If no presentation has arrived yet, the extra is the empty configurationString.
     */
    private fun startTRWebViewActivity() {
        setWallWebViewIntent(Intent(application, TRWebViewActivity::class.java))

        wallWebViewIntent?.putExtra("configuration", configurationString)

        wallWebViewIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application?.let { context ->
            context.startActivity(wallWebViewIntent)
        }
    }

    /**
     * Initializes the SDK on main thread with provided parameters.
     */
    private fun initializeOnMainThread(
        apiToken: String,
        userIdentifier: String,
        context: Context,
        rewardListener: TRRewardCallback? = null,
        errorListener: TRErrorCallback,
        sdkReadyListener: TRSdkReadyCallback,
        quickQuestionListener: TRQQDataCallback? = null,
        initOptions: TapInitOptions? = null
    ) {
        // Resetting the flag first lets this attempt's ready, error or timeout be handled even if
        // an earlier attempt had already settled.
        initializationResponseReceived = false
        this.initOptions = initOptions
        this.userIdentifier = userIdentifier
        // The user listeners are replaced even when an initialization is already running, so that
        // running attempt reports to the newest callbacks.
        userErrorListener = errorListener
        userSdkReadyListener = sdkReadyListener

        // Already initialized: the reward and QQ callbacks are reapplied and ready is reported at
        // once through the internal listener. Initializing: nothing is started, but configure
        // below still rebinds the callbacks. Any other state, including initialization_failed,
        // runs the full setup.
        when (sdkStateHolder.getState()) {
            SdkState.initialized -> {
                LogUtils.internal("TRLog", "Already initialized.")
                orchestrator?.resetRewardCallback(rewardListener)
                orchestrator?.notifyRewardCallbackAvailability(rewardListener)
                orchestrator?.resetQQDataCallback(quickQuestionListener)
                orchestrator?.notifyQQDataCallbackAvailability(quickQuestionListener)
                internalSdkReadyListener.onMinoLinSdkReady()
                TimerUtil.stopTimer("initializationTimer")
            }

            SdkState.initializing -> {
                LogUtils.internal("TRLog", "Initialization already in progress..")
            }

            else -> {
                LogUtils.internal("TRLog", "Initializing MinoLin SDK..")
                // The timer starts before the observers are registered, so the timeout covers
                // everything after this point.
                startInitializationTimer()

                ScreenONReceiver.register(context)
                // A registration failure, for example when the application context is not an
                // Application, is only logged and does not stop initialization.
                try {
                    (context.applicationContext as Application).registerActivityLifecycleCallbacks(
                        lifecycleObserver
                    )
                    (context.applicationContext as Application).registerComponentCallbacks(
                        lifecycleObserver
                    )
                } catch (e: Exception) {
                    LogUtils.internal("TRLog", "Could not register ActivityLifecycleCallbacks: $e")
                }
                try {
                    ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
                } catch (e: Exception) {
                    LogUtils.internal(
                        "TRLog",
                        "Could not addObserver to ProcessLifecycleOwner: $e"
                    )
                }
            }
        }

        // configure always receives the internal listeners, never the user's. This way the
        // first-response gate, the timer stop and the dispatch to Main apply to every error and
        // ready signal.
        configure(
            apiToken = apiToken,
            userIdentifier = userIdentifier,
            context = context.applicationContext,
            rewardListener = rewardListener,
            errorListener = internalErrorListener,
            sdkReadyListener = internalSdkReadyListener,
            quickQuestionListener = quickQuestionListener
        )
    }

    /**
     * Does nothing unless init options carry user attributes. clearPreviousAttributes defaults to
     * false when absent.
     */
    internal fun runManualInitialization() {
        if (initOptions?.userAttributes != null) {
            val userAttributesJson = initOptions?.userAttributes?.let {
                JSONObject(it)
            }
            // The JSON is placed inside a single-quoted JavaScript string literal, so backslashes
            // and apostrophes are escaped. For example, {"note":"it's"} becomes {"note":"it\'s"}.
            // userAttributesJson cannot be null here because of the check above.
            val jsonStringUserAttributes = userAttributesJson.toString().replace("\\", "\\\\").replace("'", "\\'")
            LogUtils.internal("TRLog", "Sending user attributes: $userAttributesJson")
            // If no orchestrator exists, the attributes are not sent and nothing is reported.
            orchestrator?.let { orchestrator ->
                orchestrator.evaluateJavascript(
                    "sendUserAttributes('$jsonStringUserAttributes', ${initOptions?.clearPreviousAttributes ?: false})"
                )
            }
        }
    }

    private fun startInitializationTimer() {
        // If neither ready nor error has arrived when the timer fires, a timeout error goes
        // through the internal listener. That sets the failed state, but internalErrorListener
        // does not forward timeouts to the user.
        TimerUtil.startTimer("initializationTimer", 20) {
            if (!MinoLin.initializationResponseReceived) {
                val error = TRError(
                    TapErrorCodes.INITIALIZATION_TIMEOUT.code,
                    TapErrorCodes.INITIALIZATION_TIMEOUT.errorMessage()
                )
                internalErrorListener.onMinoLinDidError(error)
            }
        }
    }

    /**
     * Runs on Main because it starts activities and views. showDialog true with postClaim false
     * opens a dialog. showDialog false or null, or no configuration at all, opens
     * TRWebViewActivity.
     */
    private fun presentContentWithConfiguration() {
        CoroutineScope(Dispatchers.Main).launch {
            if (currentOfferConfiguration?.showDialog == true) {
                if (currentPlacement?.postClaim == true) {

                } else {
                    // Portrait is chosen when the override supplies a portrait configuration and
                    // either no portrait configuration was decoded or the decoded one equals the
                    // override. Example: the event configuration has only landscape and the
                    // override has portrait, so portrait is used. If the override has no portrait
                    // configuration, landscape is always used.
                    val usePortraitConfig =
                        (portraitConfiguration == null &&
                                currentOfferConfiguration?.overrideSimpleFlowUiConfiguration?.portraitConfiguration != null) ||
                                (portraitConfiguration != null &&
                                        currentOfferConfiguration?.overrideSimpleFlowUiConfiguration?.portraitConfiguration != null &&
                                        portraitConfiguration == currentOfferConfiguration?.overrideSimpleFlowUiConfiguration?.portraitConfiguration)

                    // Both configuration objects get the same alignment, so the dialog sees one
                    // orientation whichever configuration it reads.
                    if (usePortraitConfig) {
                        portraitConfiguration?.screenAlignment = "portrait"
                        landscapeConfiguration?.screenAlignment = "portrait"
                    } else {
                        portraitConfiguration?.screenAlignment = "landscape"
                        landscapeConfiguration?.screenAlignment = "landscape"
                    }
                    startDialogActivity()
                }
            } else {
                startTRWebViewActivity()
            }
        }
    }

    private fun presentationCallback(configuration: String) {
        // Clearing first keeps a previous offer's orientation configurations from leaking into
        // this presentation. A malformed string makes decodeFromString throw after this clearing
        // but before anything is presented.
        portraitConfiguration = null
        landscapeConfiguration = null

        configurationString = configuration
        currentOfferConfiguration =
            json.decodeFromString<TRConfiguration>(configuration)

        // Orientation-specific configurations are only read when no webview configuration is present.
        val currentOfferEventConfiguration: OfferEventConfiguration? =
            if (currentOfferConfiguration?.webview == null) {
                json.decodeFromString<OfferEventConfiguration>(
                    configurationString
                )
            } else {
                null
            }

        // Only the orientations present in the payload replace the cleared fields; a missing one
        // stays null.
        if (currentOfferEventConfiguration != null) {
            currentOfferEventConfiguration.portrait?.let { portraitConfig ->
                portraitConfiguration = portraitConfig
            }
            currentOfferEventConfiguration.landscape?.let { landscapeConfig ->
                landscapeConfiguration = landscapeConfig
            }
        }

        presentContentWithConfiguration()
    }

    /**
     * Initializes the SDK with the provided parameters.
     */
    fun initialize(
        apiToken: String,
        userIdentifier: String,
        activity: Activity,
        rewardCallback: TRRewardCallback? = null,
        errorCallback: TRErrorCallback,
        sdkReadyCallback: TRSdkReadyCallback,
        qqDataCallback: TRQQDataCallback? = null,
        initOptions: TapInitOptions? = null
    ) = initialize(
        apiToken = apiToken,
        userIdentifier = userIdentifier,
        context = activity as Context,
        rewardCallback = rewardCallback,
        errorCallback = errorCallback,
        sdkReadyCallback = sdkReadyCallback,
        qqDataCallback = qqDataCallback,
        initOptions = initOptions
    )

    /**
     * application is set before any thread hop, so later calls can use it immediately. Off the
     * main thread, initialization is launched on Main and this method returns before it begins, so
     * the state may still be not_started_yet.
     */
    fun initialize(
        apiToken: String,
        userIdentifier: String,
        context: Context,
        rewardCallback: TRRewardCallback? = null,
        errorCallback: TRErrorCallback,
        sdkReadyCallback: TRSdkReadyCallback,
        qqDataCallback: TRQQDataCallback? = null,
        initOptions: TapInitOptions? = null
    ) {
        setApplication(context.applicationContext)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            initializeOnMainThread(
                apiToken,
                userIdentifier,
                context.applicationContext,
                rewardCallback,
                errorCallback,
                sdkReadyCallback,
                qqDataCallback,
                initOptions
            )
        } else {
            // send initialization to main thread
            CoroutineScope(Dispatchers.Main).launch {
                initializeOnMainThread(
                    apiToken,
                    userIdentifier,
                    context.applicationContext,
                    rewardCallback,
                    errorCallback,
                    sdkReadyCallback,
                    qqDataCallback,
                    initOptions
                )
            }
        }
    }

    /**
     * Returns the current internal SDK state.
     */
    internal fun sdkState(): SdkState {
        return sdkStateHolder.getState()
    }

    /**
     * Returns true if the SDK is ready.
     */
    fun isReady(): Boolean = sdkStateHolder.getState() == SdkState.initialized

    /**
     * Sets the reward callback.
     */
    fun setRewardCallback(rewardCallback: TRRewardCallback? = null) {
        // The body runs through TRHelper.executeOrcaReadyTask under the given label. The
        // orchestrator is read when the body runs, not when this method is called.
        TRHelper.executeOrcaReadyTask("setRewardListener") {
            orchestrator?.checkRewardCallback(rewardCallback)
        }
    }

    /**
     * Sets the SurveysRefreshedListener
     */
    fun setSurveysRefreshedListener(surveysRefreshedListener: TRSurveysRefreshedListener) {
        // Not deferred: if the orchestrator or its trjsInterface is null at call time, the
        // listener is dropped.
        orchestrator?.trjsInterface?.surveysRefreshedListener = surveysRefreshedListener
    }

    /**
     * Sets the Quick Question callback.
     */
    fun setQuickQuestionCallback(quickQuestionCallback: TRQQDataCallback? = null) {
        TRHelper.executeOrcaReadyTask("setQuickQuestionListener") {
            orchestrator?.checkQQDataCallback(quickQuestionCallback)
        }
    }

    /**
     * Sets the user identifier.
     */
    fun setUserIdentifier(userIdentifier: String) {
        // The identifier is stored locally and persistently right away, while the orchestrator
        // update goes through executeOrcaReadyTask.
        this.userIdentifier = userIdentifier
        ParameterStorage.saveUserIdentifier(userIdentifier)
        TRHelper.executeOrcaReadyTask("setUserIdentifier") {
            MinoLin.orchestrator?.setUserIdentifier(userIdentifier)
        }
    }

    fun sendUserAttributes(
        userAttributes: HashMap<String, Any>,
        clearPreviousAttributes: Boolean? = false,
        errorCallback: TRErrorCallback
    ) {
        // Uses the same escaping for a single-quoted JavaScript string as runManualInitialization.
        val jsonStringUserAttributes = JSONObject(userAttributes).toString().replace("\\", "\\\\").replace("'", "\\'")

        // A missing identifier is reported synchronously on the caller's thread, and nothing is
        // sent.
        if (userIdentifier.isEmpty()) {
            LogUtils.e("TRLog", TapErrorCodes.MISSING_USER_IDENTIFIER.errorMessage())
            errorCallback.onMinoLinDidError(
                TRError(
                    TapErrorCodes.MISSING_USER_IDENTIFIER.code,
                    TapErrorCodes.MISSING_USER_IDENTIFIER.errorMessage()
                )
            )
            return
        }

        LogUtils.internal("TRLog", "Sending user attributes: $jsonStringUserAttributes")

        TRHelper.executeOrcaReadyTask("sendUserAttributes") {
            // The error callback is attached to the orchestrator only when the deferred task runs,
            // and it replaces any earlier one.
            orchestrator?.sendUserAttributesErrorCallback = errorCallback
            orchestrator?.evaluateJavascript(
                "sendUserAttributes('$jsonStringUserAttributes', $clearPreviousAttributes)"
            )
        }
    }

    /**
     * A null map becomes an empty string; a non-null one becomes a JSONObject. Both callers pass
     * only non-empty maps.
     */
    private fun convertToAny(customParameters: HashMap<String, Any?>?): Any {
        return if (customParameters != null) {
            JSONObject(customParameters)
        } else {
            ""
        }
    }

    /**
     * Checks if content can be shown for the specified placement.
     */
    private fun canShowContentForPlacementPrivate(
        placement: String,
        errorListener: TRErrorCallback,
        source: String?
    ): Boolean {
        // The checks run in this order: SDK state, network, then placement error; the first
        // failure reports one error and returns false. The initializing state passes the first
        // check. The network check is skipped when application is null. The source name appears
        // only in log lines and defaults to "direct".
        val caller = source ?: "direct"
        // If SDK is not ready, emit an error and return false.
        if (sdkStateHolder.getState() == SdkState.not_started_yet ||
            sdkStateHolder.getState() == SdkState.initialization_failed
        ) {
            errorListener.onMinoLinDidError(
                TRError(
                    TapErrorCodes.NOT_INITIALIZED.code,
                    "${TapErrorCodes.NOT_INITIALIZED.errorMessage()} -> [${sdkStateHolder.getState()}]"
                )
            )
            ShowContentLogger.log(
                "canShowContentForPlacement",
                "sdk not ready. caller: $caller. sdk-state: ${sdkStateHolder.getState()}. placement: $placement."
            )
            return false
        }
        application?.let {
            if (!ConnectionUtils.isOnline(it)) {
                errorListener.onMinoLinDidError(
                    TRError(
                        TapErrorCodes.NETWORK_ERROR.code,
                        TapErrorCodes.NETWORK_ERROR.errorMessage()
                    )
                )
                LogUtils.e(
                    "TRLog",
                    "canShowContentForPlacement: No internet connection"
                )
                return false
            }
        }

        // getPlacementByTag is used as non-null here, and a placement-level error stored on it
        // blocks showing.
        val tmpPlacement = PlacementStorage.getPlacementByTag(placement)
        val placementError = tmpPlacement.error

        if (placementError != null) {
            errorListener.onMinoLinDidError(placementError)
            ShowContentLogger.log(
                "canShowContentForPlacement",
                "placement error: ${tmpPlacement.error}. caller: $caller. placement: $placement.",
            )
            return false
        }

        return true
    }

    /**
     * Public method to check if content can be shown for a placement.
     */
    fun canShowContentForPlacement(tag: String, errorCallback: TRErrorCallback): Boolean {
        // Passing a null source logs this caller as "direct".
        return canShowContentForPlacementPrivate(tag, errorCallback, null)
    }

    /**
     * Returns a list of surveys for the specified placement tag.
     */
    fun getSurveysForPlacement(
        placementTag: String,
        errorListener: TRErrorCallback
    ): List<TRSurvey>? {
        // Call canShowContentForPlacementPrivate with a clearly identifiable caller value.
        if (!canShowContentForPlacementPrivate(
                placementTag,
                errorListener,
                "getSurveysForPlacement"
            )
        ) {
            return null
        }

        val placementTagString: String = placementTag

        // The impression is sent to the page before the lookup, even when the placement turns out
        // to have no surveys.
        orchestrator?.evaluateJavascript("onGetSurveysImpression('$placementTagString')")

        // Get the placement associated with the placement tag.
        val placement = PlacementStorage.getPlacementByTagOrNull(placementTagString)

        // Retrieve surveys from the placement's offer, if they exist.
        val surveys = placement?.offer?.surveys?.toList()

        return surveys
    }

    /**
     * Checks if there are surveys available for the specified placement tag.
     */
    fun hasSurveysForPlacement(placementTag: String, errorListener: TRErrorCallback): Boolean {
        // Both null and an empty list count as no surveys.
        return getSurveysForPlacement(placementTag, errorListener)?.isNotEmpty() ?: false
    }

    /**
     * Shows content for the specified placement tag.
     */
    @Deprecated(
        message = "The parameter application is deprecated",
        replaceWith = ReplaceWith(
            "showContentForPlacement(tag, contentListener, customParameters, errorListener)"
        )
    )
    fun showContentForPlacement(
        tag: String,
        application: Application,
        contentListener: TRContentCallback? = null,
        customParameters: HashMap<String, Any?>? = null,
        errorListener: TRErrorCallback
    ) {
        // The application argument is not used; the call delegates with a null parent activity.
        showContentForPlacement(
            tag,
            contentListener,
            customParameters,
            errorListener
        )
    }

    /**
     * Shows content for the specified placement tag.
     */
    fun showContentForPlacement(
        tag: String,
        contentListener: TRContentCallback? = null,
        customParameters: HashMap<String, Any?>? = null,
        errorListener: TRErrorCallback
    ) {
        // A null parent activity leaves activityWeakReference unchanged, so a parent activity
        // stored earlier is still used if it is alive.
        showContentForPlacement(
            tag,
            contentListener,
            customParameters,
            errorListener,
            null
        )
    }

    /**
     * Shows content for the specified placement tag with an optional parent activity.
     */
    fun showContentForPlacement(
        tag: String,
        contentCallback: TRContentCallback? = null,
        customParameters: HashMap<String, Any?>? = null,
        errorCallback: TRErrorCallback,
        optionalParentActivity: Activity? = null
    ) {
        // If the placement is not ready, return early.
        if (!canShowContentForPlacementPrivate(
                tag,
                errorCallback,
                "showContentForPlacement"
            )
        ) {
            // Errors from the readiness check arrive synchronously; everything after this point is
            // asynchronous and reports no completion.
            return
        }

        // Everything after the synchronous readiness check runs on IO. The page answers the
        // request below with presentContentWithConfiguration, which presents on Main.
        CoroutineScope(Dispatchers.IO).launch {
            // isOnline is used only in the log line. The value logged as ui is true when the
            // process lifecycle is below STARTED.
            val isOnline = application?.let { ConnectionUtils.isOnline(it) } ?: false
            LogUtils.i(
                "TRLog",
                "ShowContentForPlacement(network: ${isOnline}, sdk: ${sdkStateHolder.getState()}, ui: ${!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)})"
            )

            // Only a non-null parent activity replaces the stored reference.
            if (optionalParentActivity != null) {
                try {
                    activityWeakReference =
                        WeakReference<Activity>(optionalParentActivity)
                } catch (e: Exception) {
                    LogUtils.internal("TRLog", "exception: ... $e")
                }
            }

            try {
                try {
                    customParameters?.let { hashMap ->
                        if (hashMap.isNotEmpty()) {
                            // A save error reported by ParameterStorage reaches errorCallback. An
                            // exception thrown during the save is only logged, and the show
                            // request continues.
                            ParameterStorage.saveCustomParameters(customParameters = convertToAny(hashMap)) { error ->
                                errorCallback.onMinoLinDidError(
                                    TRError(
                                        TapErrorCodes.CUSTOM_PARAMETERS_ERROR.code,
                                        error.message
                                    )
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.internal("TRLog", "exception: ... $e")
                }

                // The content callback is set on all three presenters, because which one will open
                // is decided later by presentContentWithConfiguration.
                TRWebViewActivity.contentCallback = contentCallback
                TRDialogNonActivity.contentCallback = contentCallback
                TRDialogActivity.contentCallback = contentCallback

                if (doTestSkipSdkInit) {
                    LogUtils.internal("TRLog", "doTestSkipSdkInit is true")
                } else {
                    // The placement becomes the active one, and a failed request reaches this
                    // call's error callback.
                    currentPlacement = PlacementStorage.getPlacementByTagOrNull(tag)
                    orchestrator?.showContentForPlacementErrorCallback = errorCallback
                    orchestrator?.checkContentCallback(contentCallback)
                    // The page opens the content's window and sends its configuration.
                    orchestrator?.evaluateJavascript("showContentForPlacement('$tag')")
                }
            } catch (e: Exception) {
                LogUtils.internal("TRLog", "exception: ... $e")
            }
        }
    }

    /**
     * Shows a specific survey within a placement.
     */
    fun showSurveyForPlacement(
        placementTag: String,
        surveyId: String,
        customParameters: HashMap<String, Any?>? = null,
        contentListener: TRContentCallback? = null,
        errorListener: TRErrorCallback
    ) {
        // There is no readiness check here, unlike showContentForPlacement. The content is
        // presented straight from currentOfferConfiguration, the configuration decoded for the
        // previous presentation, without asking the page for a new one.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                try {
                    customParameters?.let { hashMap ->
                        if (hashMap.isNotEmpty()) {
                            ParameterStorage.saveCustomParameters(customParameters = convertToAny(hashMap)) { error ->
                                errorListener.onMinoLinDidError(
                                    TRError(
                                        TapErrorCodes.CUSTOM_PARAMETERS_ERROR.code,
                                        error.message
                                    )
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Unlike showContentForPlacement, an exception while saving is also reported
                    // to errorListener; execution then continues to present.
                    LogUtils.e("TRLog", "Error saving custom parameters")
                    errorListener.onMinoLinDidError(
                        TRError(
                            TapErrorCodes.CUSTOM_PARAMETERS_ERROR.code,
                            "Custom parameters error"
                        )
                    )
                }

                LogUtils.i(
                    "TRLog",
                    "addSurveysImpressionListener: SETTING the listener: ${surveyId}, ${placementTag}"
                )
                TRWebViewActivity.contentCallback = contentListener
                TRDialogNonActivity.contentCallback = contentListener
                TRDialogActivity.contentCallback = contentListener

                orchestrator?.addSurveysImpressionListener(surveyId, placementTag)
                orchestrator?.checkContentCallback(contentListener)
                presentContentWithConfiguration()
            } catch (e: Exception) {
                LogUtils.e("TRLog", "Error showing survey")
                // Any exception while setting up or presenting is reported with the
                // NOT_INITIALIZED code.
                errorListener.onMinoLinDidError(
                    TRError(TapErrorCodes.NOT_INITIALIZED.code, "Error showing survey")
                )
            }
        }
    }

    /**
     * Quits the SDK and performs cleanup.
     */
    fun quitAndCleanup() {
        // The web views are destroyed before the orchestrator is dropped. Resetting the state to
        // not_started_yet makes the next initialize run the full setup and build a new
        // orchestrator. The user listeners and the response flag are left as they are; the next
        // initializeOnMainThread overwrites both.
        orchestrator?.dialogWebView?.destroy()
        orchestrator?.surveyWebView?.destroy()
        orchestrator?.orcaWebView?.destroy()
        orchestrator = null
        sdkStateHolder.setState(SdkState.not_started_yet)
        initOptions = null
        currentPlacement = null
        currentOfferConfiguration = null
        configurationString = ""
        portraitConfiguration = null
        landscapeConfiguration = null
        orcaCanRespond = false
        userIdentifier = ""
        activityWeakReference = null

        // Unregistering needs application, so it happens before application is nulled below.
        // Failures here are only logged.
        application?.let {
            try {
                (it.applicationContext as Application).unregisterActivityLifecycleCallbacks(
                    lifecycleObserver
                )
                (it.applicationContext as Application).unregisterComponentCallbacks(lifecycleObserver)
            } catch (e: Exception) {
                LogUtils.internal(
                    "TRLog",
                    "Could not unregister lifecycleObserver: $e"
                )
            }
        }
        try {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        } catch (e: Exception) {
            LogUtils.internal(
                "TRLog",
                "Could not remove ProcessLifecycleOwner: $e"
            )
        }
        application = null
        appInForeground = false
        currentPlacement = null
        webviewTypeOpen = WebViewTypeOpen.NONE
    }

    /**
     * Called when Orca is responsive.
     */
    internal fun onOrcaCanRespond() {
        // storeTag runs only on a change from false to true, so repeated calls do not repeat it
        // until the flag is cleared again.
        if (!orcaCanRespond) {
            orchestrator?.storeTag()
        }
        orcaCanRespond = true
    }

    /**
     * Updates the orchestrator's WebView callback to manage the WebView state.
     *
     * @param callback A function that takes a TRWebViewState.
     */
    internal fun setOrchestratorWebViewCallback(callback: ((TRWebViewState) -> Unit)?) {
        // Does nothing when there is no orchestrator; passing null clears the callback.
        orchestrator?.let { orchestrator ->
            orchestrator.webViewCallback = callback
        }
    }

    /**
     * Retrieves the current WebView message from the orchestrator.
     *
     * @return The current WebView message if available, otherwise null.
     */
    internal fun childWebViewMessage(): Message? {
        // Returns null when no orchestrator exists, as well as when it holds no message.
        return orchestrator?.webViewMessage

    }

}
