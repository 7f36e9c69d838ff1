package gm.passion.app.purchases_analytics.models

/**
 * How a purchase screen of a session stands: open, or closed by the user, by the app, or dismissed.
 */
enum class PurchaseSessionScreenState {
    ON_OPENED,
    MANUAL_CLOSED,
    FORCE_CLOSED,
    DISMISSED,
}
