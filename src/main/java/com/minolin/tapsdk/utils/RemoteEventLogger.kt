/*
 * Sends a log event as a JSON HTTP POST, off the caller's thread. postEvent only launches a
 * coroutine on the IO dispatcher and returns at once. internalPostEvent then folds any stack trace
 * into the message, chooses the endpoint, copies current MinoLin state into the payload and posts
 * it through HttpHelper. Failures are only logged internally.
 */
package com.minolin.tapsdk.utils

import com.minolin.tapsdk.MinoLin
import com.minolin.tapsdk.storage.ParameterStorage
import com.minolin.tapsdk.storage.PreferenceManager
import java.io.PrintWriter
import java.io.StringWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

object RemoteEventLogger {

    private const val TAG = "TRLog_REL"
    private const val PROD_EVENT_END_POINT = "https://api.events-vendor.example/supply_api/v4/events"
    private const val DEBUG_EVENT_END_POINT =
        "https://debug.events-vendor.example/supply_api/v4/events"

    fun postEvent(
        logLevel: Int,
        tag: String,
        message: String,
        throwable: Throwable? = null,
        logCategory: String? = null,
        logCategoryDetail: String? = null
    ) {
        // Each call starts its own coroutine in a fresh scope that nothing keeps, so several
        // events can be sent at once, arrive in any order and are never cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            internalPostEvent(logLevel, tag, message, throwable, logCategory, logCategoryDetail)
        }
    }

    private fun internalPostEvent(
        logLevel: Int,
        tag: String,
        message: String,
        throwable: Throwable? = null,
        logCategory: String? = null,
        logCategoryDetail: String? = null
    ) {
        // The trailing space separates the message from the appended stack trace; with no
        // throwable the message is sent with just that trailing space.
        var newMessage = "$message "
        throwable?.let { throwable ->
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            throwable.printStackTrace(pw)
            newMessage += sw.toString()
        }
        // A missing application or no stored URL leaves the production endpoint; a stored base B
        // becomes B/supply_api/v4/events, so a base ending in a slash yields a double slash.
        try {
            // The server_url setting points the events at another server, such as this machine's.
            val endPoint = MinoLin.application?.let { PreferenceManager.getServerUrl(it) }
                ?.let { "$it/supply_api/v4/events" } ?: PROD_EVENT_END_POINT
            val httpHelper = HttpHelper(endPoint, ParameterStorage.refreshHeaders())
            var eventPayload = JSONObject()
            eventPayload.put("log_level", logLevel)
            eventPayload.put("platform_type", "sdk")
            eventPayload.put("tag", tag)
            eventPayload.put("active_placement_tag", MinoLin.currentPlacement?.tag ?: "none")
            eventPayload.put("app_in_foreground", MinoLin.appInForeground)
            eventPayload.put(
                "webview_type_open", MinoLin.webviewTypeOpen.getParameterValue()
            )
            eventPayload.put("message", newMessage)
            // The optional category fields are only added when non-null, so the payload omits
            // those keys rather than sending null.
            logCategory?.let {
                eventPayload.put("log_category", logCategory)
            }
            logCategoryDetail?.let {
                eventPayload.put("log_category_detail", logCategoryDetail)
            }
            val response = httpHelper.post(eventPayload.toString())
            LogUtils.internal(
                TAG,
                "posted remote event to $endPoint response: $response eventPayload: $eventPayload",
            )
        } catch (e: Throwable) {
            // Catching Throwable rather than Exception keeps any failure, errors included, from
            // escaping the coroutine.
            LogUtils.internal(TAG, "internalPostEvent failed: $e")
        }
    }
}
