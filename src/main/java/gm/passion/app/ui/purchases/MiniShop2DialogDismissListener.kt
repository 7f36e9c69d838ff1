/*
 * Forwards a dialog dismissal to the fragment's goBack and picks the fragment type by classId. A
 * classId that does not match the fragment's real type throws ClassCastException.
 */
package gm.passion.app.ui.purchases

import android.content.DialogInterface
import gm.passion.app.ui.base.BaseBottomSheetDialogFragment
import gm.passion.app.ui.purchases.mini_subscriptions.MiniSubscriptionShopV2Dialog
import gm.passion.app.ui.purchases.three_subs_mini_shop.ThreeSubscriptionsMiniShopDialog

class MiniShop2DialogDismissListener(
    private val fragment: BaseBottomSheetDialogFragment,
    private val classId: Int,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Every value besides 0, 1 and 2 is treated as ThreeSubscriptionsMiniShopDialog, which has
        // goBack itself rather than on a viewModel.
        when (classId) {
            0 -> (fragment as MiniShop2Dialog).viewModel.goBack()

            1 -> (fragment as MiniChaptersShopFragment).viewModel.goBack()

            2 -> (fragment as MiniSubscriptionShopV2Dialog).viewModel.goBack()

            else -> (fragment as ThreeSubscriptionsMiniShopDialog).goBack()
        }
    }
}
