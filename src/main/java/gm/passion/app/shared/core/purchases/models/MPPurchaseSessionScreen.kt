package gm.passion.app.shared.core.purchases.models

class MPPurchaseSessionScreen(
    val screenId: String,
    closed: MPPurchaseSessionScreenState = MPPurchaseSessionScreenState.ON_OPENED
) {
    /**
     * The state starts at ON_OPENED unless given and takes part in equals and hashCode. The same
     * screenId in different states therefore compares unequal.
     */
    var closed: MPPurchaseSessionScreenState = closed

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MPPurchaseSessionScreen) {
            return false
        }
        if (screenId != other.screenId) {
            return false
        }
        if (closed != other.closed) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = screenId.hashCode()
        result = 31 * result + closed.hashCode()
        return result
    }

    override fun toString(): String {
        return "MPPurchaseSessionScreen(screenId=$screenId, closed=$closed)"
    }
}
