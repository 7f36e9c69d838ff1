package gm.passion.app.domain.usecases.errors

/**
 * Where an error message shows (banner or action dialog) and what kind of failure it reports.
 */
enum class ErrorMessageType {
    NETWORK_ACTION,
    NETWORK_TOP_BANNER,
    NETWORK_BOTTOM_BANNER,
    PURCHASE_ACTION,
    PURCHASE_PENDING,
    SOMETHING_TOP_BANNER,
    SOMETHING_WENT_WRONG_ACTION,
}
