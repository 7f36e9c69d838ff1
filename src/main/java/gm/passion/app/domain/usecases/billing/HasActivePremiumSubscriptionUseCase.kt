/*
 * Tells whether a premium onboarding subscription is active. It reads the offering id from the
 * onboarding config, fetches products through BillingRepo, and keeps entries whose offeringId
 * matches. It checks each one with the injected repo while connected. A failed fetch with null
 * data, or no matching products, returns false.
 */
package gm.passion.app.domain.usecases.billing

import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.models.responses.FirebaseSubscriptionConfig
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider
import gm.passion.app.util.NetworkUtils

class HasActivePremiumSubscriptionUseCase(
    private val premiumSubscriptionProvider: SubscriptionOnboardingConfigProvider,
    private val billingRepo: BillingRepo,
    private val networkUtils: NetworkUtils
) {
    suspend operator fun invoke(): Boolean {
        // The cast fails at runtime if the provider yields anything other than
        // FirebaseSubscriptionConfig.
        val config = premiumSubscriptionProvider.provideConfig() as FirebaseSubscriptionConfig
        val offering = BillingRepo.fetchProducts(config.offeringId).data?.filter { it.offeringId == config.offeringId } ?: return false
        var hasSub = false
        offering.forEach {
            val isSubscriptionActive = if (networkUtils.isConnected()) {
                // A null result, for example from a failed query, counts as inactive.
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
