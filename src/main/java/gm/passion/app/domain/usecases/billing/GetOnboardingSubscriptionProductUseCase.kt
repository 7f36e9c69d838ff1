/*
 * Builds the onboarding subscription Product from fetched billing offerings and caches it for the
 * lifetime of this instance. The offering id comes from the onboarding config, and if no fetched
 * item matches it, an error is logged and the monthly package is used instead. Any exception is
 * logged and turned into an error Result that carries its localized message.
 */
package gm.passion.app.domain.usecases.billing

import gm.passion.app.models.responses.FirebaseSubscriptionConfig
import gm.passion.app.util.extensions.e

import gm.passion.app.data.Result
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider

import gm.passion.app.util.extensions.getPriceAmount

import gm.passion.app.util.extensions.calcPriceWithoutDiscount

class GetOnboardingSubscriptionProductUseCase(
    private val billingRepo: BillingRepo,
    private val subscriptionOnboardingConfigProvider: SubscriptionOnboardingConfigProvider,
) {

    private var cachedSubscription: Product? = null

    suspend operator fun invoke(): gm.passion.app.data.Result<Product?> {
        return try{

            // A cached product returns straight away, so later calls skip both the config lookup
            // and the fetch. A null outcome is never cached, so those calls try again.
            cachedSubscription?.let{
                return gm.passion.app.data.Result.success(cachedSubscription)
            }

            // If the provider returns another config type, the cast throws a ClassCastException,
            // and the catch below turns it into an error Result.
            val config = subscriptionOnboardingConfigProvider.provideConfig() as FirebaseSubscriptionConfig
            val offeringId = config.offeringId

            val fetchResult = BillingRepo.fetchProducts(offeringId)

            val subscription = fetchResult.data?.find { it.offeringId == offeringId } ?: run {
                e(IllegalStateException("This subscription does not exist"))
                // Fall back to the monthly package
                fetchResult.data?.find {
                    it.packageObj.identifier == "\$rc_monthly"
                }
            }

            subscription?.let{
                // The id is fixed at -1 and the discount at 50, and the pre-discount price is
                // derived from the current price amount through calcPriceWithoutDiscount(50).
                val sub = Product(
                    -1,
                    it.packageObj.product.price.formatted,
                    it.packageObj.identifier,
                    it.packageObj,
                    50,
                    it.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(50),
                    it.packageObj.product.getPriceAmount(),
                    it.packageObj.product.price.currencyCode
                )
                cachedSubscription = sub
                gm.passion.app.data.Result.success(sub)
            } ?: run {

                // When neither the offering nor the monthly package is found, the call still
                // succeeds, with null rather than an error.
                gm.passion.app.data.Result.success(null)
            }
        }catch (ex: Exception){
            e(ex)
            gm.passion.app.data.Result.error(ex.localizedMessage)
        }
    }

}
