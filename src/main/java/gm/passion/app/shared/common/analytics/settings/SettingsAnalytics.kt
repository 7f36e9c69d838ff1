/*
 * Builds a "setting_changed" event from the id and action, sent either only to loggers named in
 * firebaseProvider or to every registered logger.
 */
package gm.passion.app.shared.common.analytics.settings

import gm.passion.app.shared.core.analytics.AnalyticsHelper

class SettingsAnalytics(val analytics: AnalyticsHelper) {

    fun logFirebaseSettingsChangeEvent(id: String, action: String) {
        val props = mutableMapOf<String, String>("id" to id, "action" to action)
        // Loggers that are not registered are skipped.
        analytics.logToRequiredAnalyticsProviders(
            "setting_changed",
            props,
            analytics.firebaseProvider
        )
    }

    fun logSettingsChangedEvent(id: String, action: String) {
        val props = mutableMapOf<String, String>("id" to id, "action" to action)
        analytics.logEvent("setting_changed", props)
    }
}
