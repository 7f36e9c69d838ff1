/*
 * Rate-limits diagnostic log lines and sends each one either to the orchestrator's event capture
 * or to RemoteEventLogger. log checks the shared count and window first, then picks a route, and
 * reports the outcome through the optional callback. The count rises only after a send is started,
 * never for a refused line.
 */
package com.minolin.tapsdk.utils

import android.util.Log
import com.minolin.tapsdk.SdkEventDetail
import com.minolin.tapsdk.MinoLin
import com.minolin.tapsdk.state.EventType
import com.minolin.tapsdk.state.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ShowContentLogger {

    private const val MAX_LOGS = 20
    private var timeout: Long = 1000 * 60 * 1
    private var logCount = 0
    private var timestamp: Long = 0

    // Currently a no-op; the timeout stays at its initial value
    internal fun setTimeout(ms: Long) {
    }

    /**
     * While timestamp is 0 the elapsed time is huge, so logging is allowed. With the 60000 ms
     * timeout, the 21st log within a minute of the first is refused until 60000 ms have passed.
     */
    private fun canLog(): Boolean {
        return System.currentTimeMillis() - timestamp >= timeout || logCount < MAX_LOGS
    }

    private fun incrementLogCount() {
        if (timestamp == 0L) {
            timestamp = System.currentTimeMillis()
        } else if (System.currentTimeMillis() - timestamp > timeout) {
            // Once the window has passed, the count resets and timestamp returns to 0, so the
            // following increment opens a new window.
            timestamp = 0L
            logCount = 0
        }
        logCount++
    }

    private fun logNatively(
        tag: String,
        message: String,
        listener: TRShowContentLoggerCallback?
    ) {
        RemoteEventLogger.postEvent(
            Log.INFO,
            tag,
            message,
        )
        // Counted and reported as soon as the post is launched, not when the HTTP request
        // finishes.
        incrementLogCount()
        listener?.onLogComplete(2)
    }

    // 0 is rate limited, 1 is logged to orca, 2 is logged natively
    internal fun log(
        tag: String,
        message: String,
        listener: TRShowContentLoggerCallback? = null
    ) {
        // Check if we aready exceeded the max amount of logs
        if (!canLog()) {
            listener?.onLogComplete(0)
            return
        }
        if (!MinoLin.orcaCanRespond || MinoLin.orchestrator == null) {
            logNatively(tag, message, listener)
            return
        }
        MinoLin.orchestrator?.let { orchestrator ->
            CoroutineScope(Dispatchers.Main).launch {
                // This callback runs later on the main thread, whereas the other two paths call
                // the listener before log returns.
                orchestrator.checkOrca { orcaCanRespond, _ ->
                    if (orcaCanRespond) {
                        val sdkEvent = SdkEventDetail("$tag $message", "ShowContentLogger")
                        orchestrator.captureSdkEvent(
                            sdkEvent,
                            EventType.LOG,
                            LogLevel.ERROR,
                            false,
                        )
                        incrementLogCount()
                        listener?.onLogComplete(1)
                    } else {
                        logNatively(tag, message, listener)
                    }
                }
            }
        }
    }

    interface TRShowContentLoggerCallback {
        fun onLogComplete(result: Int)
    }
}
