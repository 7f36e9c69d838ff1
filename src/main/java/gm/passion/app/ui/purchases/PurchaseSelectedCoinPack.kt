/*
 * Starts the purchase of the selected coin pack, falling back to "100.coins" when no pack has been
 * selected.
 */
package gm.passion.app.ui.purchases

class PurchaseSelectedCoinPack(private val fragment: PurchasesFragment2) {
    fun execute() {
        fragment.viewModel.purchaseItem(
            fragment.currentlySelectedCoinPack ?: "100.coins",
            fragment.activity,
            true
        )
    }
}
