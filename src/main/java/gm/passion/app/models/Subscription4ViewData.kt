/*
 * Screen data for a single product; its pricing info is nullable but has no default, so callers
 * must pass it.
 */
package gm.passion.app.models

import gm.passion.app.data_models_billing.models.Product

data class Subscription4ViewData(
    val list: List<SubscriptionRow4>,
    val product: Product? = null,
    val id: String,
    val productPricingInfoViewData: SubscriptionPricingInfoViewData?
)
