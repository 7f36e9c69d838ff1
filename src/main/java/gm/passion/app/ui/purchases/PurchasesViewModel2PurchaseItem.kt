/*
 * Handles a tap on a shop pack by either redirecting the user to a subscription cross-sale screen
 * or starting a store purchase for the pack. Everything runs in one coroutine on viewModelScope,
 * which first reads two remote configs and the premium and cross-sale use cases. The purchase path
 * marks the coin state as loading, logs analytics and then hands control to the store. The store's
 * callbacks later launch further coroutines that apply the failure or success update.
 */
package gm.passion.app.ui.purchases

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import gm.passion.app.data.Result
import gm.passion.app.models.responses.FirebaseSubscriptionConfig
import gm.passion.app.models.responses.ShowState
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.util.extensions.toMPPurchaseProduct
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlinx.coroutines.launch

/**
 * Passing skipSubscriptionInvoke as true goes straight to the purchase path. A null activity means
 * no loading state is set and no store flow starts.
 */
fun PurchasesViewModel2.purchaseItem(skipSubscriptionInvoke: Boolean, id: String, activity: FragmentActivity?) {
    viewModelScope.launch {
        val firebaseSubscriptionConfig =
            subscriptionOnboardingConfigProvider.provideConfig() as FirebaseSubscriptionConfig
        val showSubscriptionOnEachPurchase = (subscriptionOnEachPackClickShowStateProvider.provideConfig() as ShowState).show
        // The cross-sale branch is taken only when it is not skipped, no premium subscription is
        // active and the cross-sale use case allows it; any other combination goes to the purchase
        // path.
        if (!skipSubscriptionInvoke && !hasActivePremiumSubscriptionUseCase() && isShowCrossSalePremiumSubscriptionUseCase.invoke()) {
            // The pack id "100.coins" always opens the subscription screen in this branch, even
            // when the per-pack show flag is off.
            if (showSubscriptionOnEachPurchase || id == "100.coins") {
                val subscriptionScreenConfiguration =
                        subscriptionScreenProvider.provideScreen()
                val subscriptionFragmentId = subscriptionScreenConfiguration.fragmentId
                // The cross-sale date and shown counter are saved before navigating, so they count
                // every time the screen is opened this way.
                holdCrossSaleUseCase.saveCrossSaleIncrementCounterDate()
                incrementPremiumSubscriptionCrossSaleShownCounterUseCase.invoke()
                // postValue is used, so observers get the pair on the main thread; the bundle
                // carries the current book, chapter and the place "shop".
                _navigationFlow.postValue(Pair(subscriptionFragmentId, bundleOf("book" to book, "chapter" to chapter, "place" to "shop")))
            } else {
                // Only the skip counter advances, and return@launch ends the tap here, so the user
                // neither navigates nor buys.
                eligibleForSubscriptionShopV2UseCase.incrementSubscriptionAfterShopSkipCounter()
                return@launch
            }
        } else {
                // The product comes from the current content state. If the data, the map entry or
                // its store product is missing, the tap does nothing and the coin state is left
                // unchanged.
                val purchaseProduct = _contentFlow.value.data?.productsMap?.get(id)
                if (purchaseProduct?.product != null) {
                    activity?.run {
                        // Loading is set before the billing flow; either callback replaces it.
                        _coinsFlow.value = Result.loading()


                        // Local time converted with the current offset gives epoch seconds; it
                        // pairs with the end timestamp taken in onError.
                        val startPurchaseTimeStamp =
                            LocalDateTime.now()
                                .toEpochSecond(OffsetDateTime.now().offset)
                        // The coins the pack credits, as the purchase event reports them.
                        val amount = getAmountById(id)
                        if (purchaseProduct.product != null) {
                            mpPurchaseAnalytics.logPurchasePressed(
                                screenId = "sc_big_coins_shop",
                                offerInput = MPOfferInput(
                                    selectedPackage = purchaseProduct.toMPPurchaseProduct(),
                                    inputParams = mapOf(),
                                    offerId = offerId
                                ),
                                productId = purchaseProduct.product!!.product.purchasingData.productId,
                                coinAmount = amount,
                            )
                        }
                        // The price is read before the store flow starts, and the success callback
                        // uses this value.
                        val price = purchaseProduct.price

                        // Callbacks run after the store flow ends, using the values captured
                        // above: a failure opens the failed or pending state, a success credits
                        // the pack's coins.
                        Purchases.sharedInstance.purchaseWith(
                            PurchaseParams.Builder(this, purchaseProduct.product!!).build(),
                            onError = { error, _ ->
                                val endPurchaseTimeStamp =
                                    LocalDateTime.now()
                                        .toEpochSecond(OffsetDateTime.now().offset)
                                viewModelScope.launch {
                                    purchaseFailureUpdate(error, startPurchaseTimeStamp, endPurchaseTimeStamp, id, purchaseProduct)
                                }
                            },
                            onSuccess = { _, _ ->
                                viewModelScope.launch {
                                    purchaseSuccessUpdate(id, price, purchaseProduct)
                                }
                            }
                        )
                    }
                }
        }
    }
}
