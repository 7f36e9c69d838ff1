/*
 * Groups the screens seen in one purchase session under a uuid. screenList is mutable and can be
 * replaced, and equality compares the list's contents in order.
 */
package gm.passion.app.purchases_analytics.models

data class PurchaseSession(@JvmField val uuid: String, @JvmField var screenList: MutableList<PurchaseSessionScreen>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as PurchaseSession
        return uuid == that.uuid && screenList == that.screenList
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        // The list's hash is computed from its current elements, so adding a screen changes the
        // session's hash.
        result = 31 * result + screenList.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseSession(" +
            "uuid=" + uuid +
            ", screenList=" + screenList +
            ")"
    }
}
