/*
 * Holds only the subscription id that a coin benefit refers to.
 */
package gm.passion.app.models

data class SubscriptionCoinBenefit(
    val subscriptionId: String
)
