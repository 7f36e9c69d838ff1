/*
 * A two-value enum that tells a balance update apart from a packs update.
 */
package gm.passion.app.models

enum class PurchaseUpdate {
    BALANCE_UPDATE,
    PACKS_UPDATE;
}
