/*
 * Connects JavaScript to flags and counters kept by a login-flow preferences object that Koin
 * supplies. It covers whether the Facebook login reward was claimed, whether the visit-store
 * dialog was seen, login-reward eligibility, and counters for a paid-user snackbar and the welcome
 * screen. Each method forwards exactly one call. Getters resolve a promise with the stored value,
 * while setters, increments and resets return nothing. No call is wrapped in try, so an exception
 * from the preferences object leaves the bridge method uncaught.
 */
package gm.passion.app.native_modules

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import kotlin.Lazy
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.Logger
import org.koin.java.KoinJavaComponent

class PSFeatureFBLoginModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Coroutine handler that only logs uncaught exceptions. The key passed in makes it the
     * context's handler element.
     */
    class ExceptionLogger(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.logError(exception)
        }
    }

    private val exceptionsHandler: CoroutineExceptionHandler = ExceptionLogger(CoroutineExceptionHandler)
    private var job = SupervisorJob()
    /**
     * Main-dispatcher scope under a SupervisorJob, so a failing child leaves its siblings running.
     * Failures are routed to ExceptionLogger.
     */
    private var mainScope = CoroutineScope(job + exceptionsHandler + Dispatchers.Main)

    /**
     * Koin resolves this on first use, which is the first bridge call that touches
     * fbLoginFlowSharedPref, not when the module is constructed.
     */
    private val fbLoginFlowSharedPrefDelegate: Lazy<MPLoginFlowSharedPref> =
        KoinJavaComponent.inject(MPLoginFlowSharedPref::class.java)
    private val fbLoginFlowSharedPref by fbLoginFlowSharedPrefDelegate

    override fun getName(): String {
        return "PSFeatureFBLoginModule"
    }

    @ReactMethod
    fun setFacebookLoginRewardClaimed() {
        // Sets the flag with no way back from this module. Nothing here clears the claimed state.
        fbLoginFlowSharedPref.setFacebookLoginRewardClaimed()
    }

    @ReactMethod
    fun isUserSeenVisitStoreDialog(promise: Promise) {
        val value = fbLoginFlowSharedPref.isUserSeenVisitStoreDialog()
        promise.resolve(value)
    }

    @ReactMethod
    fun setUserSeenVisitStoreDialog() {
        fbLoginFlowSharedPref.setUserSeenVisitStoreDialog()
    }


    @ReactMethod
    fun isFacebookLoginRewardClaimed(promise: Promise) {
        val value = fbLoginFlowSharedPref.isFacebookLoginRewardClaimed()
        promise.resolve(value)
    }

    /**
     * Resolves whatever value the preferences object computes. Eligibility is changed only through
     * the separate set and reset methods below.
     */
    @ReactMethod
    fun checkUserLoginRewardEligibility(promise: Promise) {
        val isEligible = fbLoginFlowSharedPref.checkUserLoginRewardEligibility()
        promise.resolve(isEligible)
    }

    @ReactMethod
    fun resetUserLoginRewardEligibility() {
        fbLoginFlowSharedPref.resetUserLoginRewardEligibility()
    }

    @ReactMethod
    fun setUserLoginRewardEligibility() {
        fbLoginFlowSharedPref.setUserLoginRewardEligibility()
    }

    /**
     * Each counter has a getter, an increment and a reset, all delegated. The counting and storage
     * rules live in the preferences object.
     */
    @ReactMethod
    fun getPaidUserRewardSnackbarCounter(promise: Promise) {
        val counter = fbLoginFlowSharedPref.paidUserRewardSnackbarCounter()
        promise.resolve(counter)
    }

    @ReactMethod
    fun incrementPaidUserRewardSnackbarCounter() {
        fbLoginFlowSharedPref.incrementPaidUserRewardSnackbarCounter()
    }

    @ReactMethod
    fun resetPaidUserRewardSnackbarCounter() {
        fbLoginFlowSharedPref.resetPaidUserRewardSnackbarCounter()
    }

    @ReactMethod
    fun getWelcomeScreenCounter(promise: Promise) {
        val counter = fbLoginFlowSharedPref.welcomeScreenCounter()
        promise.resolve(counter)
    }

    @ReactMethod
    fun incrementWelcomeScreenCounter() {
        fbLoginFlowSharedPref.incrementWelcomeScreenCounter()
    }

    @ReactMethod
    fun resetWelcomeScreenCounter() {
        fbLoginFlowSharedPref.resetWelcomeScreenCounter()
    }


}
