/*
 * Turns a purchase error into a not-subscribed state. That state is posted as a successful result,
 * so the screen receives the error as view data rather than as a failed result.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import android.app.Application

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.SubscriptionStateViewData

internal suspend fun ThreeSubscriptionMiniShopViewModel.postPurchaseError(error: PurchasesError) {
    // A cancelled purchase is reported without a message
    val errorText = if (error.code == PurchasesErrorCode.PurchaseCancelledError) {
        ""
    } else {
        // Every other error code gets the same generic localized message, and the error's own text
        // is never shown.
        getApplication<Application>().applicationContext.getString(R.string.unknown_error)
    }

    _subscriptionFlow.postValue(
        Result.success(
            SubscriptionStateViewData(
                subscribed = false,
                unlockAfterPurchase = true,
                errorMessage = errorText

            )
        )
    )
}
