/*
 * Starts a RevenueCat purchase for the weekly or annual product held in the current content state.
 * The asynchronous result comes back through callbacks that each launch a viewModelScope
 * coroutine: errors go to handlePurchaseError and success goes to purchaseWithCoins.
 */
package gm.passion.app.ui.subscription

import gm.passion.app.util.extensions.e

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope

import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith


import kotlinx.coroutines.launch

suspend  fun Subscriptions21ViewModel.`purchaseItem`(
    annualProductSelected: Boolean,
    activity: FragmentActivity?
) {
    try {
        // Get the current state to find the product
        val currentContent = _contentFlow.value!!
        val viewData = currentContent.data
        val selectedProduct = if (annualProductSelected) {
            viewData?.annualProduct
        } else {
            viewData?.weeklyProduct
        }
        // Returns silently when no product is loaded or no activity is available to host the
        // billing flow.
        if (selectedProduct?.product == null || activity == null) {
            return
        }
        // RevenueCat flow
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(activity, selectedProduct.product!!).build(),
            onError = { error, _ -> viewModelScope.launch { handlePurchaseError(error) } },
            onSuccess = { _, _ -> viewModelScope.launch { purchaseWithCoins(selectedProduct) } }
        )
    } catch ( e: Exception) {
        e(e)
    }
}
