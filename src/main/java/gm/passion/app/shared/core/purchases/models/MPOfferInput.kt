/*
 * Holds the chosen purchase product, optional input parameters and an offer id, and compares
 * instances by value over all three fields so that equal inputs hash alike.
 */
package gm.passion.app.shared.core.purchases.models

class MPOfferInput(
    val selectedPackage: MPPurchaseProduct,
    val inputParams: Map<Any, Any>?,
    val offerId: String
) {
    override fun toString(): String {
        return "MPOfferInput(selectedPackage=$selectedPackage, inputParams=$inputParams, offerId=$offerId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MPOfferInput) {
            return false
        }
        if (selectedPackage != other.selectedPackage) {
            return false
        }
        if (inputParams != other.inputParams) {
            return false
        }
        if (offerId != other.offerId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = selectedPackage.hashCode()
        // A null map adds 0 to the hash, the same as an empty map, yet equals still treats null
        // and an empty map as unequal.
        result = 31 * result + (inputParams?.hashCode() ?: 0)
        result = 31 * result + offerId.hashCode()
        return result
    }


}
