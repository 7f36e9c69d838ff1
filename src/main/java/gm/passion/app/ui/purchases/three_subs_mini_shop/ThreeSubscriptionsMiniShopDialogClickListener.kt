/*
 * Handles taps in the three-subscription mini shop, with one debounced listener class per button,
 * each holding the dialog and working on its members. Listener and Listener1 only hide the info
 * view. Listener2 also starts a purchase of the pack recorded in the view model's
 * selectedInfoPackId. Listeners 3 to 5 open fixed documents. Listeners 6 to 8 lock the purchase
 * flow, write a fixed product id into the dialog's currentlySelectedCoinPack and start the
 * purchase in the view model's scope; the flow is unlocked again by the result observer in
 * ThreeSubscriptionsMiniShopDialogInitListeners2.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import android.view.View

import androidx.lifecycle.viewModelScope

import gm.passion.app.util.DebouncingOnClickListener

import kotlinx.coroutines.launch

class ThreeSubscriptionsMiniShopDialogClickListener(
    private val dialog: ThreeSubscriptionsMiniShopDialog
) : DebouncingOnClickListener() {

    override fun doClick(v: View) {
        with(dialog) {
            animateInfoViewHide()
        }
    }
}

/**
 * Behaves exactly like the listener above; it only hides the info view.
 */
class ThreeSubscriptionsMiniShopDialogClickListener1(
    private val dialog: ThreeSubscriptionsMiniShopDialog
) : DebouncingOnClickListener() {

    override fun doClick(v: View) {
        with(dialog) {
            animateInfoViewHide()
        }
    }
}

class ThreeSubscriptionsMiniShopDialogClickListener2(
    private val dialog: ThreeSubscriptionsMiniShopDialog
) : DebouncingOnClickListener() {

    override fun doClick(v: View) {
        with(dialog) {
            animateInfoViewHide()
            setupAnalyticPurchasedScreenId(true)
            // Buys the pack stored in selectedInfoPackId rather than currentlySelectedCoinPack, so
            // the card tapped last does not affect what the info view buys.
            viewModel.purchaseItem(viewModel.selectedInfoPackId, activity, true)
        }
    }
}

class ThreeSubscriptionsMiniShopDialogClickListener3(
    private val dialog: ThreeSubscriptionsMiniShopDialog
) : DebouncingOnClickListener() {

    override fun doClick(v: View) {
        with(dialog) {
            // Listeners 3, 4 and 5 differ only in the document address passed to openLink.
            openLink("https://app-docs.example/documents/SubscriptionTerms.html")
        }
    }
}


class ThreeSubscriptionsMiniShopDialogClickListener4(
    private val dialog: ThreeSubscriptionsMiniShopDialog
) : DebouncingOnClickListener() {

    override fun doClick(v: View) {
        with(dialog) {
            openLink("https://app-docs.example/documents/PrivacyPolicy.html")
        }
    }
}

class ThreeSubscriptionsMiniShopDialogClickListener5(
    private val dialog: ThreeSubscriptionsMiniShopDialog
) : DebouncingOnClickListener() {

    override fun doClick(v: View) {
        with(dialog) {
            openLink("https://app-docs.example/documents/TermsOfUse.html")
        }
    }
}

class ThreeSubscriptionsMiniShopDialogClickListener6(
    private val dialog: ThreeSubscriptionsMiniShopDialog
) : DebouncingOnClickListener() {

    override fun doClick(v: View) {
        with(dialog) {
            // The flow is locked before the launch, so it is already locked while the purchase
            // runs.
            lockPurchaseFlow()
            currentlySelectedCoinPack = "week.sub"
            // The coroutine reads currentlySelectedCoinPack from the dialog when it runs, not when
            // it is launched. A write from another card before it starts would change the product
            // bought.
            viewModel.viewModelScope.launch {
                viewModel.purchaseItem(currentlySelectedCoinPack, activity, true)
            }
        }
    }
}

class ThreeSubscriptionsMiniShopDialogClickListener7(
    private val dialog: ThreeSubscriptionsMiniShopDialog
) : DebouncingOnClickListener() {

    override fun doClick(v: View) {
        with(dialog) {
            lockPurchaseFlow()
            currentlySelectedCoinPack = "week.sub.9"
            viewModel.viewModelScope.launch {
                viewModel.purchaseItem(currentlySelectedCoinPack, activity, true)
            }
        }
    }
}

class ThreeSubscriptionsMiniShopDialogClickListener8(
    private val dialog: ThreeSubscriptionsMiniShopDialog
) : DebouncingOnClickListener() {
    override fun doClick(v: View) {
        with(dialog) {
            lockPurchaseFlow()
            currentlySelectedCoinPack = "week.sub.15"
            viewModel.viewModelScope.launch {
                viewModel.purchaseItem(currentlySelectedCoinPack, activity, true)
            }
        }
    }
}
