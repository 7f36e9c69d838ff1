/*
 * Handles taps on the subscription product rows. Each tap stores the chosen pack id both on the
 * dialog and in the view model, and those two values must agree. It then opens the info view with
 * the product's formatted price.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import android.view.View
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.util.DebouncingOnClickListener

/**
 * Click listener for the subscription products; classId picks which product is selected
 */
internal class ThreeSubscriptionsMiniShopDialogSetupProductsClickListener(
    private val dialog: ThreeSubscriptionsMiniShopDialog,
    private val product: Product?,
    private val classId: Int
) : DebouncingOnClickListener() {
    override fun doClick(view: View) {
        when (classId) {
            0 -> {
                dialog.currentlySelectedCoinPack = "week.sub"
                dialog.viewModel.selectedInfoPackId = "week.sub"
                // If the product is null, the selection is still updated but the info view is not
                // opened; a missing formatted price becomes an empty string.
                product?.let { dialog.startInfoViewFlow(it.getPriceWithSymbol2() ?: "", it) }
            }
            1 -> {
                dialog.currentlySelectedCoinPack = "week.sub.9"
                dialog.viewModel.selectedInfoPackId = "week.sub.9"
                product?.let { dialog.startInfoViewFlow(it.getPriceWithSymbol2() ?: "", it) }
            }
            else -> {
                dialog.currentlySelectedCoinPack = "week.sub.15"
                dialog.viewModel.selectedInfoPackId = "week.sub.15"
                product?.let { dialog.startInfoViewFlow(it.getPriceWithSymbol2() ?: "", it) }
            }
        }
    }
}
