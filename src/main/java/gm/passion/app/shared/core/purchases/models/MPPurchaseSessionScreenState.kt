package gm.passion.app.shared.core.purchases.models

/**
 * How a purchase screen of a session stands: open, or closed by the user, by the app, or dismissed.
 */
enum class MPPurchaseSessionScreenState {
    ON_OPENED,
    MANUAL_CLOSED,
    FORCE_CLOSED,
    DISMISSED,
}
