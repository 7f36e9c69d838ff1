/*
 * Mutable record of one offer shown on a purchase screen, where every field defaults to an empty
 * string except the optional uuid. The hand-written equals, hashCode and toString cover all five
 * fields, so two offers match only when each field matches, including a null uuid.
 */
package gm.passion.app.purchases_analytics.models

data class PurchaseScreenOffer(
    @JvmField var screenId: String = "",
    @JvmField var productType: String = "",
    @JvmField var offeringId: String = "",
    @JvmField var name: String = "",
    @JvmField var uuid: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as PurchaseScreenOffer
        return screenId == that.screenId &&
            productType == that.productType &&
            offeringId == that.offeringId &&
            name == that.name &&
            uuid == that.uuid
    }

    /**
     * All fields are var, so changing one after the offer is put in a HashSet or used as a HashMap
     * key changes its hash and the entry can no longer be found.
     */
    override fun hashCode(): Int {
        var result = screenId.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + offeringId.hashCode()
        result = 31 * result + name.hashCode()
        // A null uuid hashes as 0, which agrees with equals treating two null uuids as equal.
        result = 31 * result + (uuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PurchaseScreenOffer(" +
            "screenId=" + screenId +
            ", productType=" + productType +
            ", offeringId=" + offeringId +
            ", name=" + name +
            ", uuid=" + uuid +
            ")"
    }
}
