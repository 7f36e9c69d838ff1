/*
 * Logs each onboarding step as an "onboarding_step" event with id, value, action and a "type" of
 * "default"; a caller can replace that type, or any other key, through params, which are merged
 * last.
 */
package gm.passion.app.shared.common.analytics.onboarding

import gm.passion.app.shared.core.analytics.AnalyticsHelper

class OnboardingAnalytics(val analytics: AnalyticsHelper) {

    fun logOnboardingStep(
        id: String,
        value: String,
        action: String,
        params: Map<String, Any?>? = null
    ){
        analytics.logEvent(
            "onboarding_step",
            mutableMapOf<String, Any?>(
                "id" to id,
                "value" to value,
                "action" to action,
                "type" to "default"
            ).apply {
                params?.let {
                    this.putAll(it)
                }
            }
        )
    }

}
