/*
 * Carries a list of billing Products with an optional shared parameter map.
 */
package gm.passion.app.models

import gm.passion.app.data_models_billing.models.Product

data class OfferListInput(val selectedPackage: List<Product>, val inputParams:Map<String,Any>?)
