/*
 * Pairs a session uuid with its screen list and compares sessions by both.
 */
package gm.passion.app.shared.core.purchases.models

class MPPurchaseSession(
    val uuid: String,
     var screenList: List<MPPurchaseSessionScreen>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MPPurchaseSession) {
            return false
        }
        if (uuid != other.uuid) {
            return false
        }
        // List equality checks elements in order, and screens compare by id and state, so the same
        // screens in another order or state make the sessions unequal.
        if (screenList != other.screenList) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + screenList.hashCode()
        return result
    }

    override fun toString(): String {
        return "MPPurchaseSession(uuid=$uuid, screenList=$screenList)"
    }

}
