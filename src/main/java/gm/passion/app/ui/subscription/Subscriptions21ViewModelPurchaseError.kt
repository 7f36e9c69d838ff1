/*
 * Turns a RevenueCat purchase error into an error result on the subscription flow. A user
 * cancellation posts an empty message, and any other code posts the localized verification error
 * text.
 */
package gm.passion.app.ui.subscription

import gm.passion.app.util.extensions.e

import android.app.Application

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode


import gm.passion.app.R
import gm.passion.app.data.Result

suspend  fun Subscriptions21ViewModel.`handlePurchaseError`(error: PurchasesError) {
    try {
        if (error.code == PurchasesErrorCode.PurchaseCancelledError) {
            _subscriptionFlow.postValue(Result.error(""))
        } else {
            var message = getApplication<Application>().applicationContext.getString(R.string.error_verification)
            _subscriptionFlow.postValue(Result.error(message))
        }
    } catch ( exception: Exception) {
        // Failures while posting are logged, not rethrown.
        e(exception)
    }
}
