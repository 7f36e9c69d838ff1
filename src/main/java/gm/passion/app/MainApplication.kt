/*
 * Sets up the Android process for a React Native app and relays AppsFlyer attribution results to
 * JavaScript through PSAttributionModule. AppsFlyerListener stores results in conversionData and
 * attributionData. They reach JavaScript in one of three ways: right away when a React context
 * exists, from the React instance listener once a context is created, or from markReactReady,
 * which flushes stored data and queued error strings. Each successful send also caches its JSON
 * payload in preferences named after the package. A process lifecycle observer attaches the
 * Firebase auth and React listeners on start and detaches them on stop.
 */
package gm.passion.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.support.multidex.MultiDex
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration

import app.attribution.AttributionPayload
import app.attribution.ConversionPayload

import com.appsflyer.AppsFlyerLib
import com.bramebex.AttributionBridge
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.google.firebase.auth.FirebaseAuth
import com.intercom.reactnative.IntercomModule
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import tracking.Tracker
import modules.AppPackage
import di.Initializer
import logging.AppLogger
import org.koin.android.ext.koin.androidContext

import gm.passion.app.native_modules.PSAttributionModule

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@InternalSerializationApi
class MainApplication : Application(), ReactApplication, Configuration.Provider {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope; uncaught failures go to
     * CoroutineErrorHandler, registered under the standard handler key so coroutines can find it.
     */
    private val job = SupervisorJob()
    private val coroutineContext = CoroutineErrorHandler(CoroutineExceptionHandler.Key)
    private val scope = CoroutineScope(job + coroutineContext + Dispatchers.Default)

    /**
     * Preference keys for the latest conversion and app-open JSON payloads; each write replaces
     * the previous value.
     */
    private val conversionCacheKey = "cached_conversion_data"
    private val attributionCacheKey = "cached_app_open_attribution"

    /**
     * Lazy so getSharedPreferences runs on first use, after the base context is attached, rather
     * than while the Application is being constructed.
     */
    private val cachePrefsLazy = lazy { getSharedPreferences(packageName, Context.MODE_PRIVATE) }

    override val workManagerConfiguration: Configuration
        get() {
            return Configuration.Builder()
                .setMinimumLoggingLevel(Log.INFO)
                .setMaxSchedulerLimit(49) // Limite máximo de jobs no scheduler
                .build()
        }

    private val cachePrefs: SharedPreferences
        get() = cachePrefsLazy.value

    override val reactNativeHost: ReactNativeHost =
        object : DefaultReactNativeHost(this) {
            // Starts from the autolinked packages, or from an empty list if loading them throws
            // UnsatisfiedLinkError; AppPackage is appended in both cases.
            override fun getPackages(): MutableList<ReactPackage> =
                try {
                    PackageList(this).packages
                } catch (e: UnsatisfiedLinkError) {
                    Log.e("MainApplication", "PackageList init failed, falling back to empty list", e)
                    mutableListOf<ReactPackage>()
                }.apply {
                    add(AppPackage())
                }

            override fun getJSMainModuleName(): String = "index"

            override fun getUseDeveloperSupport(): Boolean = false

            // With the new architecture off, React runs through the bridge-based
            // ReactInstanceManager that the rest of this class uses.
            override val isNewArchEnabled: Boolean = false
            override val isHermesEnabled: Boolean = true
        }

    override val reactHost: ReactHost
        get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

    /**
     * Latest AppsFlyer results, written by AppsFlyerListener. conversionData is not cleared after
     * sending, so each flush or new React context sends it again; attributionData is cleared by
     * flushPendingEvents.
     */
    internal var conversionData: MutableMap<String, Any?> = mutableMapOf()
    internal var attributionData: MutableMap<String, String?> = mutableMapOf()
    /**
     * Only a signed-in user sets the AppsFlyer customer user id; signing out makes no call, so the
     * previous id stays set.
     */
    val authStateListener: FirebaseAuth.AuthStateListener = FirebaseAuth.AuthStateListener { firebaseAuth ->
        firebaseAuth.currentUser?.let { AppsFlyerLib.getInstance().setCustomerUserId(it.uid) }
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext, since MultiDex needs the attached base context to
        // load secondary dex files.
        MultiDex.install(this)
    }

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lgm/passion/app/MainApplication;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()

        AppsFlyerListener(this)
        AttributionBridge.get().configure(this, "YOUR_APPSFLYER_DEV_KEY", false)

        // Native libraries are initialised before the lifecycle observer is created, because the
        // observer reads reactNativeHost.reactInstanceManager when it is constructed, and that
        // builds the React instance manager.
        SoLoader.init(this, OpenSourceMergedSoMapping)

        ProcessLifecycleOwner.get().lifecycle.addObserver(ReactLifecycleObserver())
        Tracker.instance.setEnabled(true)
        AppLogger.logger.setEnabled(false)

        initKoin()

        IntercomModule.initialize(
            this,
            "YOUR_INTERCOM_API_KEY",
            "YOUR_INTERCOM_APP_ID",
        )

    }

    private fun initKoin() {
        Initializer.run { androidContext(applicationContext) }
    }

    /**
     * Does nothing when no React context exists yet, and stored data stays for the React instance
     * listener. Example: with conversion data, app-open data and one queued conversion error
     * stored, all three are sent, and only the app-open map and the error are cleared.
     */
    private fun flushPendingEvents() {
        val reactApplicationContext = reactNativeHost.reactInstanceManager?.currentReactContext as? ReactApplicationContext
        reactApplicationContext?.let {
            if (conversionData.isNotEmpty()) sendConversionData(it, conversionData)
            if (attributionData.isNotEmpty()) {
                sendAppOpenAttribution(it, attributionData)
                attributionData.clear()
            }
            // Called from markReactReady after reactReady is set, so notifyConversionFailure sends
            // directly instead of queuing the same string again.
            pendingConversionError?.let { err ->
                notifyConversionFailure(err)
                pendingConversionError = null
            }
            pendingAttributionError?.let { err ->
                notifyAttributionFailure(err)
                pendingAttributionError = null
            }
        }
    }

    /**
     * Follows the whole process: ON_START comes when the app's first activity starts, and ON_STOP
     * some time after the last one stops.
     */
    inner class ReactLifecycleObserver : LifecycleEventObserver {

        private val reactInstanceManager = reactNativeHost.reactInstanceManager
        /**
         * Fires when the React context is created and sends stored results without checking
         * reactReady, but only when AppsFlyer already has a UID. App-open data is not cleared
         * here, so a later flush sends it again.
         */
        private val reactInstanceListener = ReactInstanceManager.ReactInstanceEventListener { reactContext ->
            Log.d("ReactNative", "Init0 ReactContext initialized: $reactContext")
            if (AppsFlyerLib.getInstance().getAppsFlyerUID(this@MainApplication) != null) {
                if (conversionData.isNotEmpty()) {
                    AppLogger.logger.info("Init0 ReactInstanceEventListener - Queueing ConversionDataSuccess event")
                    sendConversionData(reactContext, conversionData)
                }
                if (attributionData.isNotEmpty()) {
                    AppLogger.logger.info("Init0 ReactInstanceEventListener - Queueing AppOpenAttribution event")
                    sendAppOpenAttribution(reactContext, attributionData)
                }
            }
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> {
                    FirebaseAuth.getInstance().addAuthStateListener(authStateListener)
                    // Added on each start and removed on stop, so the listener is registered once
                    // per foreground period.
                    reactInstanceManager.addReactInstanceEventListener(reactInstanceListener)
                    // If creation has already begun, nothing more is done; a context still being
                    // built reaches the listener just added.
                    if (reactInstanceManager.hasStartedCreatingInitialContext()) {
                        reactInstanceManager.currentReactContext.also {
                            if (it != null) {
                                Log.d("ReactNative", "ReactContext is available immediately")
                            } else {
                                Log.d(
                                    "ReactNative",
                                    "ReactContext is still null, waiting for initialization"
                                )
                            }
                        }
                    } else {
                        Log.d(
                            "ReactNative",
                            "ReactInstanceManager has not started yet, initializing..."
                        )
                        // Force initialization if it hasn't started
                        reactInstanceManager.createReactContextInBackground()
                    }
                }

                Lifecycle.Event.ON_STOP -> {
                    FirebaseAuth.getInstance().removeAuthStateListener(authStateListener)
                    reactInstanceManager.removeReactInstanceEventListener(reactInstanceListener)
                }

                else -> Unit
            }
        }
    }

    /**
     * Drops entries with null values and sends the rest as strings, so {"a":"x","c":null} gives
     * {"a":"x"}, and a null map gives {"state":"empty"}. The payload carries the AppsFlyer UID, or
     * an empty string before one exists.
     */
    fun sendAppOpenAttribution(reactApplicationContext: ReactContext, data: Map<String, String?>?) {
        try {
            val conversionData = if (data != null) {
                buildJsonObject {
                    data.forEach {
                        val valStr = it.value
                        if (valStr != null) {
                            put(it.key, JsonPrimitive(valStr.toString()))
                        }
                    }
                }
            } else {
                buildJsonObject { put("state", "empty") }
            }

            val payload = AttributionPayload(
                afId = AppsFlyerLib.getInstance().getAppsFlyerUID(this) ?: "",
                data = conversionData
            )
            val jsonPayload = Json.encodeToString(payload)

            // If PSAttributionModule is not registered, the notification is skipped but the
            // payload is still cached; an exception before this point skips both and is only
            // logged.
            val attributionModule =
                reactApplicationContext.getNativeModule(PSAttributionModule::class.java)
            attributionModule?.notifyAppOpenAttribution(jsonPayload)

            // Cache attribution data
            cachePrefs.edit()
                .putString(attributionCacheKey, jsonPayload)
                .apply()

            AppLogger.logger.info("Init0 [Global] AppOpenAttribution saved to cache")

        } catch (e: Exception) {
            AppLogger.logger.error(e)
        }
    }

    /**
     * Set only by markReactReady and not reset afterwards; until then failure strings are queued,
     * and AppsFlyerListener does not send conversion data directly.
     */
    internal var reactReady: Boolean = false
    /**
     * One slot each: a second failure before React is ready replaces the first, so only the latest
     * message is delivered.
     */
    private var pendingConversionError: String? = null
    private var pendingAttributionError: String? = null

    fun notifyConversionFailure(errorMessage: String?) {
        val rn = reactNativeHost.reactInstanceManager?.currentReactContext as? ReactApplicationContext
        // A null message is ignored, so nothing is sent or queued.
        errorMessage?.let {
            if (reactReady && rn != null) {
                val mod = rn.getNativeModule(PSAttributionModule::class.java)
                mod?.notifyConversionDataFailure(it)
            } else {
                pendingConversionError = it
            }
        }
    }

    fun notifyAttributionFailure(errorMessage: String?) {
        val rn = reactNativeHost.reactInstanceManager?.currentReactContext as? ReactApplicationContext
        errorMessage?.let {
            if (reactReady && rn != null) {
                val mod = rn.getNativeModule(PSAttributionModule::class.java)
                mod?.notifyAppOpenAttributionFailure(it)
            } else {
                pendingAttributionError = it
            }
        }
    }

    /**
     * Drops null values and turns the rest into strings: {"first":true,"n":3,"x":null} gives
     * {"first":"true","n":"3"}, and a null map gives {"state":"empty"}. Delivery and caching work
     * as in sendAppOpenAttribution.
     */
    fun sendConversionData(reactApplicationContext: ReactContext, data: Map<String, Any?>?) {
        try {
            val conversionData = data?.filterValues { it != null }
                ?.mapValues { it.value.toString() }
                ?: mapOf("state" to "empty")

            val payload = ConversionPayload(
                afId = AppsFlyerLib.getInstance().getAppsFlyerUID(this) ?: "",
                data = conversionData
            )
            val jsonPayload = Json.encodeToString(payload)

            val attributionModule =
                reactApplicationContext.getNativeModule(PSAttributionModule::class.java)
            attributionModule?.notifyConversionDataSuccess(jsonPayload)

            // Cache conversion data
            cachePrefs.edit()
                .putString(conversionCacheKey, jsonPayload)
                .apply()

            AppLogger.logger.info("Init0 [Global] ConversionDataSuccess saved to cache")

        } catch (e: Exception) {
            AppLogger.logger.error(e)
        }
    }

    fun markReactReady() {
        // The flag is set before flushing so the failure notifications inside the flush go
        // straight to JavaScript instead of being queued again.
        reactReady = true
        flushPendingEvents()
    }
}
