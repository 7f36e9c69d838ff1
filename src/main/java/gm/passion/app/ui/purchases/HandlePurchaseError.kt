/*
 * Reacts to a failed purchase by updating the shop view model. A pending payment records the
 * failed pending transaction and opens a pending dialog. Cancellation does nothing in the branch,
 * and every other code opens a failed dialog. All three paths then post an unsubscribed state to
 * the subscription flow.
 */
package gm.passion.app.ui.purchases

import androidx.lifecycle.viewModelScope

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.models.SubscriptionStateViewData

import gm.passion.app.util.extensions.safeLaunch

fun handlePurchaseError(
    error: PurchasesError,
    model: MiniChaptersShopViewModel,
    startPurchaseTimeStamp: Long,
    endPurchaseTimeStamp: Long,
    id: String,
    selectedProduct: Product
) {
    when (error.code) {
        PurchasesErrorCode.PurchaseCancelledError -> {
            // Cancelled by the user: no dialog is shown
        }

        PurchasesErrorCode.PaymentPendingError -> {
            // The transaction is saved with both purchase timestamps before the pending dialog is
            // launched.
            model.saveFailedPendingPurchaseTransaction(
                id,
                selectedProduct,
                startPurchaseTimeStamp,
                endPurchaseTimeStamp
            )
            // The dialog runs in a launched coroutine, so the state post below does not wait for
            // it.
            model.viewModelScope.safeLaunch { MiniChaptersShopViewModelOpenPurchasePendingDialog(model).execute() }
        }

        else -> {
            model.viewModelScope.safeLaunch { MiniChaptersShopViewModelOpenPurchaseFailedDialog(model).execute() }
        }
    }
    // Posted on every path, cancellation included; the general error text is set only for codes
    // other than cancellation and pending payment.
    model._subscriptionFlow.postValue(
        Result.success(
            SubscriptionStateViewData(
                subscribed = false,
                unlockAfterPurchase = true,
                errorMessage = if (error.code != PurchasesErrorCode.PurchaseCancelledError && error.code != PurchasesErrorCode.PaymentPendingError) model.getApplication<android.app.Application>().getString(

                    R.string.general_error_message
                ) else ""
            )
        )
    )
}
