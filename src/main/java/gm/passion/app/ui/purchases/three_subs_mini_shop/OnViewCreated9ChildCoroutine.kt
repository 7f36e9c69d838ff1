/*
 * When not banner-triggered, buys the selected pack and returns early. Otherwise it waits 300 ms,
 * logs a forced close, dismisses the dialog and requests a chapter unlock.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import androidx.core.os.bundleOf
import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState
import kotlinx.coroutines.delay

internal class OnViewCreated9ChildCoroutine(private val dialog: ThreeSubscriptionsMiniShopDialog) {
    suspend operator fun invoke() {
        if (!dialog.triggeredFromBanner) {
            dialog.currentlySelectedCoinPack?.let { pack ->
                dialog.viewModel.purchaseItem(pack, dialog.activity, true)
            }

            // The flag is reset before each exit, so one banner trigger affects only one call.
            dialog.triggeredFromBanner = false
            return
        }

        delay(300)

        dialog.viewModel.logOfferClosed(MPPurchaseSessionScreenState.FORCE_CLOSED)
        // Unlike OnViewCreated6ChildCoroutine, dismissal comes before the unlock result, and no
        // subscription id or reminder result is posted.
        dialog.dismissAllowingStateLoss()
        dialog.activity?.supportFragmentManager?.setFragmentResult(
            "request_chapter_unlock_after_purchase",
            bundleOf()
        )
        dialog.triggeredFromBanner = false
    }
}
