/*
 * Bundles one billing Product with optional input parameters and an offer id.
 */
package gm.passion.app.models

import gm.passion.app.data_models_billing.models.Product

data class OfferInput(
    val selectedPackage:Product,
    val inputParams:Map<String,Any>?,
    val offerId:String
)
