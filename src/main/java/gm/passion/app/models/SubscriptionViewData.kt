/*
 * Bundles subscription rows and an id with an optional billing Product, null by default.
 */
package gm.passion.app.models

import gm.passion.app.data_models_billing.models.Product

data class SubscriptionViewData(
    val list: List<SubscriptionRow>,
    val product: Product? = null,
    val id: String
)
