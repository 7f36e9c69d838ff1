/*
 * Subscription view data: the billing Product defaults to null, while the nullable pricing view
 * data must always be passed.
 */
package gm.passion.app.models

import gm.passion.app.data_models_billing.models.Product

data class NonPaidSubscriptionViewData(
    val product: Product? = null,
    val productPricingInfoViewData: SubscriptionPricingInfoViewData?
)
