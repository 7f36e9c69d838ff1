/*
 * Records message_shown events. Both specific helpers fix the type and pass no extra params, while
 * logMessageShown accepts any type and optional extra fields.
 */
package gm.passion.app.shared.common.analytics.info_message

import gm.passion.app.shared.core.analytics.MPAnalyticsHelper

class MPInfoMessageAnalytics(
    private val analyticsHelper: MPAnalyticsHelper
) {

    fun logRewardAdsFailedMessageShown(id: String, text: String) {
        logMessageShown(id, text, "adsNotAvailable", null, option = "Okay / Close")
    }

    fun logFailedMessageShown(id: String, text: String, option: String) {
        logMessageShown(id, text, "failState", null, option = option)
    }

    fun logMessageShown(id: String, text: String, type: String, params: Map<String, Any>?, option: String) {
        val data = mutableMapOf<String, Any>(
            "id" to id,
            "text" to text,
            "type" to type,
            "option" to option
        )

        // Extra params are merged last, so a key such as type or option in them overrides the base
        // value.
        params?.let { data.putAll(it) }

        analyticsHelper.logEvent("message_shown", data)
    }
}
