/*
 * Subscription status for views; unlockAfterPurchase defaults false, errorMessage defaults null.
 */
package gm.passion.app.models

data class SubscriptionStateViewData(
    val subscribed: Boolean,
    val unlockAfterPurchase: Boolean = false,
    val errorMessage: String? = null
)
