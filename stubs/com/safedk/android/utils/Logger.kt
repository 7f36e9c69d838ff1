// Stands in for SafeDK's logger (com.safedk, not served on Maven Central): the trace lines its
// injected calls write go to the debug log.
package com.safedk.android.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun d(message: String) {
        Log.d("SafeDK", message)
    }
}
