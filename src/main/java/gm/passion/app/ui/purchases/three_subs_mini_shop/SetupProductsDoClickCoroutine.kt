/*
 * Handles the product click by recording the analytics screen id with false, then buying week.sub
 * with flag false.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

internal class SetupProductsDoClickCoroutine(private val dialog: ThreeSubscriptionsMiniShopDialog) {
    operator fun invoke() {
        dialog.setupAnalyticPurchasedScreenId(false)
        dialog.viewModel.purchaseItem("week.sub", dialog.activity, false)
    }
}
