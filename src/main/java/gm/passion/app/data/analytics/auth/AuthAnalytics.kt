/*
 * Wraps the analytics helper with fixed event names and parameter maps for login attempts, login
 * outcomes and premium redemption. Each method builds its map and logs one event straight away.
 */
package gm.passion.app.data.analytics.auth

import gm.passion.app.shared.core.analytics.MPAnalyticsHelper

class AuthAnalytics(
    val analytics: MPAnalyticsHelper
) {
    fun logLoginAttempt(source: String) {
        val params = mapOf(
            "source" to source
        )
        analytics.logEvent("authorization_try", params)
    }

    fun logLoginStatus(errorMessage: String?, error: String?, isSuccess: Boolean) {
        val params = mutableMapOf<String, Any>()
        val status = if (isSuccess) {
            "success"
        } else {
            "failure"
        }
        params["status"] = status
        // Null or blank error texts are left out, so a successful login with no errors sends only
        // status.
        if (!errorMessage.isNullOrBlank()) {
            params["error"] = errorMessage
        }
        if (!error.isNullOrBlank()) {
            params["stacktrace"] = error
        }
        analytics.logEvent("authorization_status", params)
    }

    fun logRedeemPremiumEvent(email: String, result: Boolean) {
        val params = mapOf<String, Any>(
            "result" to result,
            "email" to email
        )
        analytics.logEvent("redeem_subs", params)
    }
}
