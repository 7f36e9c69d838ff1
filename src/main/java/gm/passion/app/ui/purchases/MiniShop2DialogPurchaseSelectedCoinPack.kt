/*
 * Buys the dialog's selected coin pack, or does nothing when none is selected.
 */
package gm.passion.app.ui.purchases

internal suspend fun MiniShop2Dialog.purchaseSelectedCoinPack() {
    currentlySelectedCoinPack?.let {
        viewModel.purchaseItem(it, activity, true)
    }
}
