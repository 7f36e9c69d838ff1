/*
 * Carries a nullable premium flag, which defaults to null when omitted.
 */
package gm.passion.app.models.api

data class WebPremiumStatusResponse(
    val premium: Boolean? = null,
)
