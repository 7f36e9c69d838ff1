/*
 * Buys the selected pack with flag true unless the dialog was opened from the banner, then clears
 * the banner flag.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

internal class OnViewCreated8ChildCoroutine(private val dialog: ThreeSubscriptionsMiniShopDialog) {
    operator fun invoke() {
        if (!dialog.triggeredFromBanner) {
            dialog.currentlySelectedCoinPack?.let { pack ->
                dialog.viewModel.purchaseItem(pack, dialog.activity, true)
            }
        }

        // The flag is reset on both paths, so a later call takes the purchase path.
        dialog.triggeredFromBanner = false
    }
}
