/*
 * Offering id, products keyed by string, optional starter pack, and an id list that defaults to
 * empty.
 */
package gm.passion.app.models

import gm.passion.app.data_models_billing.models.Product

data class PurchaseViewData(
    val offeringId: String,
    val productsMap: Map<String, Product>,
    val starterPack: Product?,
    val productsIds: List<String> = ArrayList()
)
