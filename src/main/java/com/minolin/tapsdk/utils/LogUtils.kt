package com.minolin.tapsdk.utils

import android.util.Log
import com.minolin.tapsdk.state.LogLevel

/**
 * The SDK's log. The page sets the level in its init payload: errors always show, i() from INFO
 * and internal() only at DEBUG.
 */
internal object LogUtils {
    @Volatile
    private var currentLogLevel: LogLevel = LogLevel.ERROR

    internal fun setCurrentLogLevel(logLevel: LogLevel) {
        currentLogLevel = logLevel
    }

    internal fun internal(tag: String, message: String) {
        if (currentLogLevel >= LogLevel.DEBUG) {
            Log.d("[TR] $tag", message)
        }
    }

    internal fun i(tag: String, message: String) {
        if (currentLogLevel >= LogLevel.INFO) {
            Log.i("[TR] $tag", message)
        }
    }

    internal fun e(tag: String, message: String, throwable: Throwable? = null) {
        Log.e("[TR] $tag", message, throwable)
    }
}
