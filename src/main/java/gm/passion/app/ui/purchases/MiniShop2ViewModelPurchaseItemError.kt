/*
 * Turns a RevenueCat purchase error into UI feedback. The error code picks the branch: a
 * cancellation does nothing, a pending payment saves the transaction and shows the pending dialog,
 * and any other code shows the failed dialog. Every branch then posts a not-subscribed state.
 */
package gm.passion.app.ui.purchases

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.util.extensions.safeLaunch

internal suspend fun MiniShop2ViewModel.handlePurchaseError(
    error: PurchasesError,
    startPurchaseTimeStamp: Long,
    endPurchaseTimeStamp: Long,
    id: String,
    selectedProduct: Product,
) {
    when (error.code) {
        // A cancelled purchase shows no dialog.
        PurchasesErrorCode.PurchaseCancelledError,
        -> {}

        PurchasesErrorCode.PaymentPendingError,
        -> {
            // The save and the dialog start as separate coroutines, so neither waits for the other
            // and this function does not wait for either.
            viewModelScope.safeLaunch { saveFailedPendingPurchaseTransaction(id, selectedProduct, startPurchaseTimeStamp, endPurchaseTimeStamp) }
            viewModelScope.safeLaunch { openPurchasePendingDialog() }
        }

        else
        -> {
            viewModelScope.safeLaunch { openPurchaseFailedDialog() }
        }
    }

    _subscriptionFlow.postValue(
        Result.success(
            SubscriptionStateViewData(
                subscribed = false,
                unlockAfterPurchase = true,
                errorMessage = if
 (error.code != PurchasesErrorCode.PurchaseCancelledError && error.code != PurchasesErrorCode.PaymentPendingError) {
                    // Only the failure branch gets the localized order error text. Cancelled and
                    // pending purchases get an empty message, because they already show no dialog
                    // or the pending one.
                    getApplication<Application>().applicationContext.getString(R.string.order_error_txt)
                } else {
                    ""
                },
            ),
        ),
    )
}
