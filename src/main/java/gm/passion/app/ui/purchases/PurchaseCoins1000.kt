/*
 * Starts a purchase of the "1000.coins" item through the dialog's view model, passing its activity
 * and false.
 */
package gm.passion.app.ui.purchases

class PurchaseCoins1000(private val dialog: MiniShop2Dialog) {

    fun purchase() {
        dialog.viewModel.purchaseItem("1000.coins", dialog.activity, false)
    }
}
