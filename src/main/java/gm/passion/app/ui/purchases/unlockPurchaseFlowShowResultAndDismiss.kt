/*
 * Confirms an unlock with a toast, signals it to listeners through an empty fragment result, then
 * dismisses the dialog, pausing between steps.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.util.extensions.toast

import androidx.core.os.bundleOf
import gm.passion.app.R
import kotlinx.coroutines.delay

internal suspend fun MiniShop2Dialog.unlockPurchaseFlowShowResultAndDismiss() {
    // Show Toast
    context?.toast(R.string.chapter_unlocked)

    delay(300)

    // Send Fragment result
    this.activity
        ?.supportFragmentManager
        ?.setFragmentResult(
            "request_chapter_unlock_after_purchase",
            bundleOf()
        )

    delay(100)

    // Allowing state loss lets the dismissal go ahead even if the state was saved during the
    // delays.
    dismissAllowingStateLoss()
}
