/*
 * Click handlers for the shop dialog's views. Three of them open fixed legal document pages
 * through the fragment's openLink. The billing and back handlers act only while the navigation
 * controller's current destination is lastChanceDiscountDialog, so clicks that arrive after
 * navigation has moved on are ignored.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import android.view.View
import androidx.lifecycle.viewModelScope
import gm.passion.app.R
import kotlinx.coroutines.launch

class ThreeSubscriptionsMiniShopSubscriptionTermsClickListener(private val fragment: ThreeSubscriptionsMiniShopDialog) : View.OnClickListener {

	override fun onClick(v: View) {
		// The legal-link listeners differ only in the document address passed to openLink.
		fragment.openLink("https://files.example/documents/SubscriptionTerms.html")
	}
}

class ThreeSubscriptionsMiniShopPrivacyPolicyClickListener(private val fragment: ThreeSubscriptionsMiniShopDialog) : View.OnClickListener {

	override fun onClick(v: View) {
		fragment.openLink("https://files.example/documents/PrivacyPolicy.html")
	}
}

class ThreeSubscriptionsMiniShopTermsOfUseClickListener(private val fragment: ThreeSubscriptionsMiniShopDialog) : View.OnClickListener {

	override fun onClick(v: View) {
		fragment.openLink("https://files.example/documents/TermsOfUse.html")
	}
}

class ThreeSubscriptionsMiniShopBillingClickListener(private val fragment: ThreeSubscriptionsMiniShopDialog) : View.OnClickListener {

	override fun onClick(v: View) {
		// Only react while this shop is the current destination
		if (fragment.controller.currentDestination?.id == R.id.lastChanceDiscountDialog) {
			val viewModel = fragment.viewModel
			// Runs on the view model's IO dispatcher inside viewModelScope, so the work outlives
			// the click and stops only when the view model is cleared.
			viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
				viewModel.goToBillingScreen()
			}
		}
	}
}

class ThreeSubscriptionsMiniShopBackClickListener(private val fragment: ThreeSubscriptionsMiniShopDialog) : View.OnClickListener {

	override fun onClick(v: View) {
		if (fragment.controller.currentDestination?.id == R.id.lastChanceDiscountDialog) {
			fragment.goBack()
		}
	}
}
