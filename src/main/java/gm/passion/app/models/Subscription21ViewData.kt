/*
 * Screen data holding an optional weekly product and an optional annual product, each with
 * optional pricing info; only list and id lack defaults.
 */
package gm.passion.app.models

import gm.passion.app.data_models_billing.models.Product

data class Subscription21ViewData(
    val list: List<SubscriptionRow4>,
    val weeklyProduct: Product? = null,
    val id: String,
    val annualProduct: Product? = null,
    val weeklyProductPricingInfoViewData: SubscriptionPricingInfoViewData?=null,
    val annualProductPricingInfoViewData: SubscriptionPricingInfoViewData?=null
)
