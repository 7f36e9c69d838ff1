/*
 * Logs that the paid subscription description message was shown, then asks the screen to open the
 * subscription benefits dialog.
 */
package gm.passion.app.ui.v2.audio_books

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result

suspend fun ListenAudioBookViewModel.openSubscriptionBenefitsDialog() {
    infoMessageAnalytics.logMessageShown(
        "paidSubscriptionDescription",
        "Extra Bonuses",
        "description",
        null,
        "Close"
    )
    val droppedFromPaidSubscription =
        R.id.actionAudioBooksListenFragmentToSubscriptionBenefitsDialog
    // The observer receives a successful pair of navigation action id and an empty argument
    // bundle.
    _navDirectionsFlow.emit(
        Result.success(
            Pair(
                droppedFromPaidSubscription,
                bundleOf()
            )
        )
    )
}
