/*
 * Logs an "onboarding_step" event whose map holds id, value, action and type. Any custom
 * properties are merged over that map, so a custom key with one of those names replaces the fixed
 * value before MPAnalyticsHelper sends it.
 */
package gm.passion.app.shared.common.analytics.onboarding

import gm.passion.app.shared.core.analytics.MPAnalyticsHelper

class MPOnboardingAnalytics(private val analytics: MPAnalyticsHelper) {

    fun logOnboardingStep(
        id: String,
        value: String,
        action: String,
        customProperties: Map<String, Any>?,
        type: String
    ) {
        val map = mutableMapOf<String, Any>(
            "id" to id,
            "value" to value,
            "action" to action,
            "type" to type
        )

        if (customProperties != null) {
            map.putAll(customProperties)
        }

        analytics.logEvent("onboarding_step", map)
    }

}
