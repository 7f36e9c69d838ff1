/*
 * Starts a purchase of the "2500.coins" item through the dialog's view model, passing its activity
 * and false.
 */
package gm.passion.app.ui.purchases

class PurchaseCoins2500(private val dialog: MiniShop2Dialog) {

    fun purchase() {
        dialog.viewModel.purchaseItem("2500.coins", dialog.activity, false)
    }
}
