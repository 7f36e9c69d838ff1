/*
 * Starts a mini-chapters shop purchase for the product keyed by id, unless a premium cross-sale
 * screen should be shown first. One viewModelScope coroutine either posts a navigation target and
 * stops, or finds the product in the current content state, marks the coins state as loading, logs
 * the press and hands the purchase to the RevenueCat shared instance. Results come back through
 * callbacks: failures go to handlePurchaseError with start and end timestamps, and successes go to
 * handlePurchaseSuccess in a new coroutine.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.util.extensions.toMPPurchaseProduct

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import gm.passion.app.data.Result
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlinx.coroutines.launch

fun MiniChaptersShopViewModel.purchaseItem(
    skipSubscriptionInvoke: Boolean,
    id: String,
    activity: FragmentActivity?,
) {
    viewModelScope.launch {
        subscriptionOnboardingConfigProvider.provideConfig()
        // Passing skipSubscriptionInvoke = true skips the subscription and cross-sale checks and
        // goes straight to the purchase.
        if (!skipSubscriptionInvoke) {
            val hasActivePremiumSubscription = hasActivePremiumSubscriptionUseCase()
            if (!hasActivePremiumSubscription) {
                val showCrossSale = isShowCrossSalePremiumSubscriptionUseCase()
                if (showCrossSale) {
                    val navigationDestination = subscriptionScreenProvider.provideScreen()
                    val fragmentId = navigationDestination.fragmentId
                    // The cross-sale date and shown counter are recorded before navigating, so
                    // they advance each time this branch runs, whatever the user then does.
                    holdCrossSaleUseCase.saveCrossSaleIncrementCounterDate()
                    incrementPremiumSubscriptionCrossSaleShownCounterUseCase()
                    // Open the premium subscription cross-sale screen instead of purchasing
                    _navigationFlow.postValue(fragmentId to bundleOf(
                        "book" to book,
                        "chapter" to chapter,
                        "place" to place,
                    ))
                    return@launch
                }
            }
        }

        val product = _contentFlow.value.data?.productsMap?.get(id)
        // Returns without any state change when the id is missing from productsMap, the store
        // product is null or there is no activity; the coins state stays as it was.
        if (product?.product == null || activity == null) return@launch
        _coinsFlow.value = Result.loading()
        val amountById = MiniChaptersShopViewModel.getAmountById(id)
        mpPurchaseAnalytics.logPurchasePressed(
            screenId = "sc_mini_chapters_shop",
            offerInput = MPOfferInput(
                    selectedPackage = product.toMPPurchaseProduct(),
                    inputParams = emptyMap(),
                    offerId = offerId
            ),
            productId = product.product?.product?.id ?: id,
            coinAmount = amountById,
            place = id,
        )
        val price = product.price
        // Epoch seconds of local wall-clock time at the current offset; the error path pairs it
        // with a second reading taken when the error arrives.
        val purchaseStartTimeStamp = LocalDateTime.now().toEpochSecond(OffsetDateTime.now().offset)
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(activity, product.product!!).build(),
            onError = { error, _ ->
                handlePurchaseError(
                    error,
                    this@purchaseItem,
                    purchaseStartTimeStamp,
                    LocalDateTime.now().toEpochSecond(OffsetDateTime.now().offset),
                    id,
                    product,
                )
            },
            onSuccess = { _, _ ->
                viewModelScope.launch { handlePurchaseSuccess(id, this@purchaseItem, price, product) }
            },

        )
    }
}
