/*
 * Groups a subscription's coin benefits into a single list.
 */
package gm.passion.app.models

data class SubscriptionBenefits(
    val coinBenefits: List<SubscriptionCoinBenefit>
)
