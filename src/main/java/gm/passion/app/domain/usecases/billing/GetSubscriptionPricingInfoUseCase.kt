/*
 * Turns a RevenueCat StoreProduct into view data: the base plan's formatted price and billing
 * period, plus an optional secondary entry for an introductory phase. When the product has no
 * subscription options, the base period fields are null and there is no secondary entry.
 */
package gm.passion.app.domain.usecases.billing

import com.revenuecat.purchases.models.StoreProduct

import gm.passion.app.models.PriceInfo
import gm.passion.app.models.SubscriptionPricingInfoViewData

class GetSubscriptionPricingInfoUseCase {

        operator fun invoke(product:StoreProduct): SubscriptionPricingInfoViewData{

            val defaultPriceLocalized =  product.price.formatted

            val defaultSubsPhaseTimeUnit = product.subscriptionOptions?.basePlan?.billingPeriod?.unit
            val defaultSubsPhasePeriod = product.subscriptionOptions?.basePlan?.billingPeriod?.value

            val introOffer =  product.subscriptionOptions?.introOffer
            val freeTrial = product.subscriptionOptions?.freeTrial

            // This stays null when the product has neither an intro offer nor a free trial.
            var introOfferPriceInfo:PriceInfo? = null

            // An intro offer takes precedence over a free trial
            introOffer?.let {
                val priceLocalized = introOffer.introPhase?.price?.formatted
                val unit = introOffer.introPhase?.billingPeriod?.unit
                val value = introOffer.introPhase?.billingPeriod?.value
                introOfferPriceInfo = PriceInfo(priceLocalized,unit,value)
            } ?: freeTrial?.let {
                val unit = it.freePhase?.billingPeriod?.unit
                val value = it.freePhase?.billingPeriod?.value
                introOfferPriceInfo = PriceInfo(null,unit,value)
            }


            return SubscriptionPricingInfoViewData(
                basePlanInfo = PriceInfo(priceFormatted = defaultPriceLocalized, periodUnit = defaultSubsPhaseTimeUnit, periodValue = defaultSubsPhasePeriod),
                secondaryPlanInfo = introOfferPriceInfo
            )
        }

}
