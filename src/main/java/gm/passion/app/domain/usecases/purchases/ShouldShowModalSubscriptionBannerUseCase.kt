/*
 * Decides whether the modal subscription banner should appear. It reads the modal config and
 * fetches the products of that config's offering. It answers true only when at least one product
 * is a subscription and the user has no active subscription.
 */
package gm.passion.app.domain.usecases.purchases

import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.PurchasesModalConfigProvider
import gm.passion.app.domain.usecases.billing.EligibleForSubscriptionShopUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase

class ShouldShowModalSubscriptionBannerUseCase internal constructor(
    private val purchasesModalConfigProvider: PurchasesModalConfigProvider,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val billingRepo: BillingRepo,
    provider: PurchasesModalConfigProvider,
    eligibleForSubscriptionShopUseCase: EligibleForSubscriptionShopUseCase,
    configPref: ConfigSharedPref,
) {
    suspend operator fun invoke(): Boolean {
        val config = purchasesModalConfigProvider.provideConfig()
        val res = BillingRepo.fetchProducts(config.offeringId)
        // The product type's enum name is lowercased and compared to "subs". Null data from the
        // fetch counts as no subscriptions, because == true turns null into false.
        val hasSubs =
            res.data?.any { it.packageObj.product.type.name.lowercase() == "subs" } == true
        // Both checks must pass. The product fetch runs even when an active subscription already
        // makes the answer false.
        return !subscriptionUseCase.hasActiveSubscription() && hasSubs
    }
}
