/*
 * Routes a failed purchase by its error code into UI state. A cancellation clears the coin result
 * and posts an empty message. A pending payment saves the transaction and opens the pending
 * dialog. Any other error reports the unknown-error text and opens the failure dialog. Every path
 * posts SubscriptionStateViewData with false as its first argument and true as its second.
 */
package gm.passion.app.ui.purchases

import android.app.Application
import android.content.Context
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.models.SubscriptionStateViewData

internal suspend fun PurchasesViewModel2.purchaseFailureUpdate(
    error: PurchasesError,
    startAt: Long,
    endAt: Long,
    productId: String,
    selectedProduct: Product,
) {
    // Prefer the fragment's context when it is still attached
    val context: Context = weakFragment?.get()?.context
        ?: getApplication<Application>().applicationContext

    when (error.code) {
        PurchasesErrorCode.PurchaseCancelledError -> {
            // Cancellation leaves an error result with empty text, so no message is shown for the
            // coins.
            _coinsFlow.value = Result.error("")

            // Inside this branch the code is always PurchaseCancelledError, so this resolves to
            // the empty message.
            val messageIfNeeded = if (error.code == PurchasesErrorCode.PurchaseCancelledError) {
                ""
            } else {
                context.getString(R.string.unknown_error)
            }
            _subscriptionFlow.postValue(Result.success(SubscriptionStateViewData(false, true, messageIfNeeded)))

        }

        PurchasesErrorCode.PaymentPendingError -> {
            // The pending transaction is stored with its product and its start and end times
            // before the dialog opens.
            saveFailedPendingPurchaseTransaction(
                productId,
                selectedProduct,
                startAt,
                endAt
            )

            openPurchasePendingDialog()

            _coinsFlow.value = Result.error("")

            // Here the code is PaymentPendingError, so this resolves to the unknown-error string.
            val messageIfNeeded = if (error.code == PurchasesErrorCode.PurchaseCancelledError) {
                ""
            } else {
                context.getString(R.string.unknown_error)
            }

            _subscriptionFlow.postValue(Result.success(SubscriptionStateViewData(false, true, messageIfNeeded)))


        }

        else -> {

            // Unlike the other branches, the coin result here carries the localized unknown-error
            // text.
            _coinsFlow.value = Result.error(context.getString(R.string.unknown_error))

            openPurchaseFailedDialog()

            val messageIfNeeded = if (error.code == PurchasesErrorCode.PurchaseCancelledError) {
                ""
            } else {
                context.getString(R.string.unknown_error)
            }
            _subscriptionFlow.postValue(Result.success(SubscriptionStateViewData(false, true, messageIfNeeded)))

        }
    }
}
