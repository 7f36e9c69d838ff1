/*
 * Checks whether any product in the configured offering has an active subscription. It fetches the
 * offering's products and keeps those whose offering id matches the config. It queries the billing
 * repo only for product ids containing "week.sub.15", and only while connected. Every other
 * product counts as inactive.
 */
package gm.passion.app.usecases.subscription.three_subscriptions

import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.providers.ThreeSubIapConfigProvider
import gm.passion.app.util.NetworkUtils

class HasActiveThreeSub999SubscriptionUseCase(
    private val billingRepo: BillingRepo,
    private val provider: ThreeSubIapConfigProvider,
    private val networkUtils: NetworkUtils
) {

    suspend operator fun invoke(): Boolean {
        val config = provider.provideConfig()
        var hasActiveSubscription = false

        // Every matching product is checked; the result stays true once any of them is active
        BillingRepo
            .fetchProducts(config.offeringId)
            .data
            ?.filter { it.offeringId == config.offeringId }
            ?.forEach { productEntity ->
                val productId = productEntity.packageObj.product.id
                val isActive = if (networkUtils.isConnected() && productId.contains("week.sub.15")) {
                    // A null result from the repo is read as inactive.
                    billingRepo.isSubscriptionActive(productId).data ?: false
                } else {
                    false
                }
                if (isActive) {
                    hasActiveSubscription = isActive
                }
            }

        // False when the fetch returns no data or no product qualifies.
        return hasActiveSubscription
    }

}
