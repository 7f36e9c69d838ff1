/*
 * Sends settings events through MPAnalyticsHelper. "setting_changed" carries id and action and
 * goes either to every registered logger or only to the one named "firebase". "setting_status"
 * carries id and value, with optional custom properties merged over them.
 */
package gm.passion.app.shared.common.analytics.settings

import gm.passion.app.shared.core.analytics.MPAnalyticsHelper

class MPSettingsAnalytics(private val analytics: MPAnalyticsHelper) {

    fun logAttributionFlowSettingsChanged(value: String) {
        logSettingsStatusEvent(
            id = "attribution",
            value = value,
            customProperties = null
        )
    }

    fun logSettingsChangedEvent(id: String, action: String) {
        analytics.logEvent(
            "setting_changed", linkedMapOf(
                Pair("id", id),
                Pair("action", action)
            )
        )
    }

    /**
     * Same event name and map as logSettingsChangedEvent, but routed only to the logger named
     * "firebase". If no such logger is registered, nothing is sent, though the before and after
     * middleware still run.
     */
    fun logFirebaseSettingsChangeEvent(id: String, action: String) {
        analytics.logEventOnlyFirebase(
            "setting_changed", linkedMapOf(
                Pair("id", id),
                Pair("action", action)
            )
        )
    }

    fun logSettingsStatusEvent(
        id: String,
        value: String,
        customProperties: Map<String, Any>?,
    ) {
        val map = mutableMapOf<String,Any>(
            "id" to id,
            "value" to value
        )

        if (customProperties != null) map.putAll(customProperties)
        analytics.logEvent("setting_status", map)
    }

}
