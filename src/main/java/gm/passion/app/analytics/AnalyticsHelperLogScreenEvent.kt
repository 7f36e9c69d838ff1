/*
 * Logs a prebuilt Bundle to Firebase on the caller's thread.
 */
package gm.passion.app.analytics

import android.os.Bundle

internal fun AnalyticsHelper.logScreenEvent(eventName: String, props: Bundle) {
    firebase.logEvent(eventName, props)
}
