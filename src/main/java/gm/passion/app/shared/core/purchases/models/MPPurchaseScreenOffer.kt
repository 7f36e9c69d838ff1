/*
 * Mutable description of an offer shown on a purchase screen, with empty-string defaults and an
 * optional uuid. It is compared and hashed by value over all five fields.
 */
package gm.passion.app.shared.core.purchases.models

class MPPurchaseScreenOffer {
    var screenId: String = ""
    var productType: String = ""
    var offeringId: String = ""
    var name: String = ""
    var uuid: String? = null
    /**
     * The hash reads mutable fields. Changing one after the object is stored in a HashSet, or used
     * as a HashMap key, leaves it filed under its old hash.
     */
    override fun hashCode(): Int {
        var result = screenId.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + offeringId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (uuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MPPurchaseScreenOffer(screenId=$screenId, productType=$productType, offeringId=$offeringId, name=$name, uuid=$uuid)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MPPurchaseScreenOffer) {
            return false
        }
        if (screenId != other.screenId) {
            return false
        }
        if (productType != other.productType) {
            return false
        }
        if (offeringId != other.offeringId) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (uuid != other.uuid) {
            return false
        }
        return true
    }


}
