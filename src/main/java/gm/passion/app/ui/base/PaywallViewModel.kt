/*
 * Abstract base for paywall screens that adds one SingleLiveEvent carrying an optional
 * subscription button action paired with an optional string.
 */
package gm.passion.app.ui.base

import android.app.Application
import gm.passion.app.util.SingleLiveEvent

abstract class PaywallViewModel(context: Application): BaseAndroidViewModel(context) {
	//region UI
	private val uiFlow = SingleLiveEvent<Pair<PaywallActivitySubscriptionButtonAction?, String?>>()
	val uiState: SingleLiveEvent<Pair<PaywallActivitySubscriptionButtonAction?, String?>> = uiFlow
	//endregion
}
