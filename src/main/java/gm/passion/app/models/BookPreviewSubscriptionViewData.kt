/*
 * Holds the id and price of a subscription offer, with its billing Product optional.
 */
package gm.passion.app.models

import gm.passion.app.data_models_billing.models.Product

data class BookPreviewSubscriptionViewData(
    val product: Product? = null,
    val id: String,
    val price: String
)
