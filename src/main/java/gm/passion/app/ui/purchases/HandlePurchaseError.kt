package gm.passion.app.ui.purchases

import androidx.lifecycle.viewModelScope

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.models.SubscriptionStateViewData

import kotlin.safeLaunch

/**
 * Maps a RevenueCat purchase failure to a dialog and a non-finished subscription state. Neither a
 * cancel nor a pending payment gets an error message.
 */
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
            // A pending payment is saved as a transaction with its start and end timestamps before
            // the pending dialog is requested.
            model.viewModelScope.safeLaunch(
                block = model.saveFailedPendingPurchaseTransaction(
                    id,
                    selectedProduct,
                    startPurchaseTimeStamp,
                    endPurchaseTimeStamp
                )
            )
            model.viewModelScope.safeLaunch(block = model.openPurchasePendingDialog())
        }

        else -> {
            model.viewModelScope.safeLaunch(block = model.openPurchaseFailedDialog())
        }
    }
    // This runs for every error code, cancel included, so observers always see isFinished = false.
    model._subscriptionFlow.postValue(
        Result.success(
            SubscriptionStateViewData(
                isFinished = false,
                isForCoinsPurchase = true,
                purchaseError = if (error.code != PurchasesErrorCode.PurchaseCancelledError && error.code != PurchasesErrorCode.PaymentPendingError) model.application.applicationContext.getString(
                    R.string.general_error_message
                ) else ""
            )
        )
    )
}
