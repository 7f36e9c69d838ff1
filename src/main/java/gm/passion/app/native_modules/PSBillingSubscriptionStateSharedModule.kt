/*
 * Lets JavaScript save and read the last coins-assign date-time, kept by a shared-preferences
 * object that Koin supplies. Saving catches and logs any exception and returns nothing, so
 * JavaScript cannot tell whether it worked. Reading resolves a promise with the stored value as a
 * string, resolves null when nothing is stored, and rejects with code "Error" on failure.
 */
package gm.passion.app.native_modules

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import gm.passion.app.shared.profile.data.local.MPProfileCoinsConfigSharedPref
import kotlin.Lazy
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.Logger
import org.koin.java.KoinJavaComponent

class PSBillingSubscriptionStateSharedModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    /**
     * Coroutine exception handler that only logs. It is built with CoroutineExceptionHandler's
     * key, so a coroutine context treats it as its handler element.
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
     * Runs on the main dispatcher under a SupervisorJob, so one failing child does not cancel its
     * siblings. Uncaught failures go to ExceptionLogger.
     */
    private var mainScope = CoroutineScope(job + exceptionsHandler + Dispatchers.Main)

    /**
     * Koin resolves this lazily on first read. Both reads happen inside the try blocks below, so a
     * missing definition is caught and logged there rather than failing when the module is built.
     */
    private val profileCoinsConfigSharedPrefDelegate: Lazy<MPProfileCoinsConfigSharedPref> =
        KoinJavaComponent.inject(MPProfileCoinsConfigSharedPref::class.java)
    private val profileCoinsConfigSharedPref by profileCoinsConfigSharedPrefDelegate

    override fun getName(): String {
        return "PSBillingSubscriptionStateSharedModule"
    }

    @ReactMethod
    fun saveLastCoinsAssignDateTime(dateString: String) {
        try {
            profileCoinsConfigSharedPref.saveLastCoinsAssignDateTime(dateString)
        } catch (e: Exception) {
            Logger.logError(e)
            Log.e("PSBillingSubscriptionStateSharedModule", "Failed to save saveLastCoinsAssignDateTime: ${e.message}")
        }
    }

    @ReactMethod
    fun getLastCoinsAssignDateTime(promise: Promise) {
        try {
            val dateTimeValue = profileCoinsConfigSharedPref.getLastCoinsAssignDateTime()
            // toString turns whatever type the preference returns into a string for JavaScript. An
            // absent value resolves null instead of rejecting, so callers must tell "no value"
            // apart from an error.
            if(dateTimeValue != null) {
                promise.resolve(dateTimeValue.toString())
            } else {
                promise.resolve(null)
            }

        } catch (e: Exception) {
            Logger.logError(e)
            promise.reject("Error", "Failed to retrieve getLastCoinsAssignDateTime: ${e.message}")
        }
    }
}
