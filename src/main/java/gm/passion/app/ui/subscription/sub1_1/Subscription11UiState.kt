/*
 * Holds one subscription option's identifier plus its RevenueCat package and pricing data, either
 * possibly null.
 */
package gm.passion.app.ui.subscription.sub1_1

import com.revenuecat.purchases.Package
import gm.passion.app.models.SubscriptionPricingInfoViewData

data class Subscription11UiState(
    val identifier: String,
    val product: Package?,
    val productPricingInfoViewData: SubscriptionPricingInfoViewData?
)
