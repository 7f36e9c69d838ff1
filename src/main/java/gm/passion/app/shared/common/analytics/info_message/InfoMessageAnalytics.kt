/*
 * Reports shown info messages as "message_shown" events; the two shortcut methods fix the message
 * type and, for unavailable reward ads, the option text before delegating to logMessageShown.
 */
package gm.passion.app.shared.common.analytics.info_message

import gm.passion.app.shared.core.analytics.AnalyticsHelper

class InfoMessageAnalytics(
    private val analyticsHelper: AnalyticsHelper
) {

    fun logFailedMessageShown(id: String, text: String, option: String) {
        logMessageShown(id, text, "failState", option)
    }

    fun logRewardAdsFailedMessageShown(id: String, text: String) {
        logMessageShown(id, text, "adsNotAvailable", "Okay / Close")
    }

    fun logMessageShown(id: String, text: String, type: String, option: String, params: Map<String, Any?>? = null) {
        analyticsHelper.logEvent(
            "message_shown",
            mutableMapOf<String, Any?>(
                "id" to id,
                "text" to text,
                "type" to type,
                "option" to option
            ).apply {
                // Extra params are merged last, so keys such as "type" or "option" in them
                // override the fixed values.
                params?.let {
                    putAll(params)
                }
            }
        )
    }

}
