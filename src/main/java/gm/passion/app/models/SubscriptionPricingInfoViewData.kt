/*
 * Holds base plan pricing plus optional secondary plan pricing, null when absent.
 */
package gm.passion.app.models

data class SubscriptionPricingInfoViewData(
    val basePlanInfo: PriceInfo,
    val secondaryPlanInfo: PriceInfo?
)
