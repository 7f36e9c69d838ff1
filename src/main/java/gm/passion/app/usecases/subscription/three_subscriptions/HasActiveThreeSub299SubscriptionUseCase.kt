/*
 * Reports whether a package of the configured offering has an active subscription, counting only
 * the exact product id "week.sub:p1w". It fetches products for the config's offering id and keeps
 * those whose offering matches. It then asks the billing repo about each one, and a missing
 * response, a null status or no connection all count as false.
 */
package gm.passion.app.usecases.subscription.three_subscriptions

import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.providers.ThreeSubIapConfigProvider
import gm.passion.app.util.NetworkUtils

class HasActiveThreeSub299SubscriptionUseCase(
    private val billingRepo: BillingRepo,
    private val provider:ThreeSubIapConfigProvider,
    private val networkUtils: NetworkUtils
) {
    suspend operator fun invoke(): Boolean {
        val config = provider.provideConfig()
        val offeringId = config.offeringId
        val resp = BillingRepo.fetchProducts(offeringId)
        // A null product list ends the check as false before any status query.
        val products = resp.data ?: return false

        val packageWrappers = products.filter { it.offeringId == config.offeringId }

        // Every matching package is checked, without stopping at the first active one
        var hasActiveSubscription = false
        packageWrappers.forEach { packageWrapper ->
            val productId = packageWrapper.packageObj.product.id
            val status = when {
                // Connectivity is checked again for each package, so being offline makes every
                // package inactive.
                !networkUtils.isConnected() -> false
                productId == "week.sub:p1w"-> {
                    val status = billingRepo.isSubscriptionActive(productId).data ?: false
                    status
                }

                else -> false
            }
            // Only true is ever written, so a later inactive package cannot undo an earlier active
            // one.
            if (status) {
                hasActiveSubscription = status
            }
        }
        return hasActiveSubscription
    }
}
