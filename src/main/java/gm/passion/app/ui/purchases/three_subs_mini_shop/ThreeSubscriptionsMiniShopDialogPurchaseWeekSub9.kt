/*
 * Starts the purchase of "week.sub.9": it first records for analytics that the purchase did not
 * come from the info view, then asks the view model to buy the product.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

private class ThreeSubscriptionsMiniShopDialogPurchaseWeekSub9(private val dialog: ThreeSubscriptionsMiniShopDialog) {
    suspend operator fun invoke() {
        dialog.setupAnalyticPurchasedScreenId(isInfoViewScreen = false)
        dialog.viewModel.purchaseItem(
            "week.sub.9",
            dialog.activity,
            isShopFirst = false
        )
    }
}
