/*
 * Tracks one screen in a purchase session by its id and a state that starts as ON_OPENED and can
 * be reassigned later.
 */
package gm.passion.app.purchases_analytics.models

data class PurchaseSessionScreen(
    @JvmField val screenId: String,
    @JvmField var closed: PurchaseSessionScreenState = PurchaseSessionScreenState.ON_OPENED
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as PurchaseSessionScreen
        // Two entries for the same screenId stop being equal once the state of one changes, so
        // lookups by equality must use the current state.
        return screenId == that.screenId && closed == that.closed
    }

    override fun hashCode(): Int {
        var result = screenId.hashCode()
        result = 31 * result + closed.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseSessionScreen(" +
            "screenId=" + screenId +
            ", closed=" + closed +
            ")"
    }
}
