/*
 * Starts the purchase of the product with the given id, unless a premium cross-sale should be
 * shown first. If there is no active premium subscription and the cross-sale check passes, it
 * records the cross-sale, navigates to the subscription screen and stops. Otherwise it logs the
 * press to analytics and launches the store purchase. The purchase callbacks pass the outcome to
 * postPurchaseError or grantPurchasedSubscription.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import gm.passion.app.util.extensions.toMPPurchaseProduct

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope

import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith

import gm.passion.app.shared.core.purchases.models.MPOfferInput

import kotlinx.coroutines.launch

internal suspend fun ThreeSubscriptionMiniShopViewModel.runPurchaseItem(
    skipHasSubscriptionInvoke: Boolean,
    id: String,
    activity: FragmentActivity?
) {
    // A true skipHasSubscriptionInvoke bypasses both use case calls and goes straight to the
    // purchase.
    if (!skipHasSubscriptionInvoke && !hasActivePremiumSubscriptionUseCase.invoke()) {
        if (isShowCrossSalePremiumSubscriptionUseCase.invoke()) {
            val fragmentId = subscriptionScreenProvider.provideScreen().fragmentId

            // Both cross-sale records are updated before the navigation is posted.
            holdCrossSaleUseCase.saveCrossSaleIncrementCounterDate()
            incrementPremiumSubscriptionCrossSaleShownCounterUseCase.invoke()

            _navigationFlow.postValue(
                Pair(
                    fragmentId,
                    bundleOf(
                        "book" to book,
                        "chapter" to chapter,
                        "place" to if (isFullScreenShop) {
                            "shop"
                        } else {
                            place
                        }
                    )
                )
            )
            return
        }
    }

    val products = _contentFlow.value.data?.productsMap
    val product = products?.get(id)
    // If the map has no entry for the id, the entry has no product, or the activity is null,
    // nothing happens and no error is posted.
    if (product?.product != null && activity != null) {
        val newBalance = getAmountById(id)
        product.product?.let {
            mpPurchaseAnalytics.logPurchasePressed(
                screenId = "sc_three_sub_mini_shop",
                offerInput = MPOfferInput(
                    product.toMPPurchaseProduct(),
                    emptyMap(),
                    offerId
                ),
                productId = it.product.purchasingData.productId,
                coinAmount = newBalance,
                place = ThreeSubscriptionMiniShopViewModel.getAnalyticProductNameById(id),
                successButtonCTA = purchasedAnalyticScreenId

            )
        }
        val price = product.price
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(
                activity,
                product.product!!
            ).build(),
            onError = { error, _ ->
                viewModelScope.launch { postPurchaseError(error) }
            },
            onSuccess = { _, _ ->
                viewModelScope.launch {
                    // The store callbacks are not suspending, so each one launches a coroutine in
                    // viewModelScope to reach the suspend handlers.
                    grantPurchasedSubscription(
                        productId = id,
                        price = price,
                        product = product
                    )
                }
            }
        )
    }
}
