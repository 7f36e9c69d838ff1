/*
 * Waits 300 ms and logs the offer as force-closed. It then posts three fragment results through
 * the host activity's fragment manager and finally dismisses the dialog.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import androidx.core.os.bundleOf
import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState
import kotlinx.coroutines.delay

internal class OnViewCreated6ChildCoroutine(private val dialog: ThreeSubscriptionsMiniShopDialog) {
    suspend operator fun invoke() {
        delay(300)
        dialog.viewModel.logOfferClosed(MPPurchaseSessionScreenState.FORCE_CLOSED)
        // With no attached activity, the safe calls skip all three results, but logging and
        // dismissal still run.
        dialog.activity?.supportFragmentManager?.setFragmentResult(
            "request_chapter_unlock_after_purchase",
            bundleOf()
        )
        // Sends the view model's purchased subscription id under the three_sub_id key.
        dialog.activity?.supportFragmentManager?.setFragmentResult(
            "key_handle_three_subscription_purchase_event",
            bundleOf("three_sub_id" to dialog.viewModel.purchasedSubscriptionId)
        )
        dialog.activity?.supportFragmentManager?.setFragmentResult(
            "key_show_daily_reminder_dialog_after_three_sub_purchased", bundleOf()
        )
        // Dismissing while allowing state loss avoids the exception a normal dismiss throws if
        // state was saved during the delay.
        dialog.dismissAllowingStateLoss()
    }
}
