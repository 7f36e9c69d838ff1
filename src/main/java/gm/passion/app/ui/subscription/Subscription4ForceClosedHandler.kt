/*
 * Handles a forced close of the subscription-4 offer. It shows a toast, logs the offer as
 * force-closed, then either moves to the next screen or reports a subscription, depending on the
 * fragment's arguments.
 */
package gm.passion.app.ui.subscription

import androidx.lifecycle.lifecycleScope

import gm.passion.app.R
import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState
import gm.passion.app.util.extensions.toast

import kotlinx.coroutines.launch

import gm.passion.app.util.extensions.safeLaunch

class Subscription4ForceClosedHandler(
    private val fragment: Subscription4Fragment,
) {
    suspend fun onForceClosed() {
        fragment.context?.toast(R.string.alert_sub_random)

        fragment.viewModel.mpPurchaseAnalytics.logOfferClosed(
            "sc_read_book_subscription4",
            MPPurchaseSessionScreenState.FORCE_CLOSED,
        )

        // -1 means no next screen was given, so the fragment falls back to notifySubscribed.
        if (fragment.args.toNextScreenId != -1) {
            fragment.lifecycleScope.safeLaunch {
                fragment.navigateToNextScreen()
            }
        } else {
            fragment.lifecycleScope.launch {
                fragment.notifySubscribed()
            }
        }
    }
}
