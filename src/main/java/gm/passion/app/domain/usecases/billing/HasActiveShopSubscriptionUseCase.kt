/*
 * Checks the shop offering named by the purchases modal config for any active subscription. It
 * filters fetched products to that offering id and asks the repo about each product id when the
 * network is up. Offline, a non-empty list counts as active. Null data returns false, and so does
 * an empty list.
 */
package gm.passion.app.domain.usecases.billing

import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.providers.PurchasesModalConfigProvider
import gm.passion.app.util.NetworkUtils

class HasActiveShopSubscriptionUseCase internal constructor(
    private val billingRepo: BillingRepo,
    private val provider: PurchasesModalConfigProvider,
    private val networkUtils: NetworkUtils
) {
    suspend operator fun invoke(): Boolean {
        val config = provider.provideConfig()
        val offerings = BillingRepo.fetchProducts(config.offeringId).data?.filter { it.offeringId == config.offeringId } ?: return false
        var hasSub = false
        // The loop keeps running after a match, so every product is queried.
        offerings.forEach {
            val isSubscriptionActive = if (networkUtils.isConnected()) {
                billingRepo.isSubscriptionActive(it.packageObj.product.id).data ?: false
            } else {
                true
            }
            if (isSubscriptionActive) {
                hasSub = true
            }
        }
        return hasSub
    }
}
