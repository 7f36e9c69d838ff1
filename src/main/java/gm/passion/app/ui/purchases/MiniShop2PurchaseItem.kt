/*
 * Runs a coin-pack purchase for the mini shop view model, or shows the premium subscription
 * cross-sale instead. Unless the check is skipped, an eligible user without premium is sent to the
 * subscription fragment with book, chapter and place, and the cross-sale counters are updated.
 * Otherwise the product is looked up in the loaded content, loading is posted, the press is logged
 * and the store purchase starts. On success, coins are credited by id, the balance flows are
 * refreshed and a subscribed, unlock-after-purchase state is posted.
 */
package gm.passion.app.ui.purchases

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import gm.passion.app.data.Result
import gm.passion.app.models.CoinBalance
import gm.passion.app.models.PurchaseUpdate
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import java.time.LocalDateTime
import java.time.OffsetDateTime
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toMPPurchaseProduct
import kotlinx.coroutines.delay


/**
 * LocalDateTime and OffsetDateTime below need API 26.
 */
@RequiresApi(Build.VERSION_CODES.O)
internal suspend fun MiniShop2ViewModel.purchaseItem(
    skipSubscriptionCheck: Boolean,
    id: String,
    activity: FragmentActivity?
) {
    // When true, the cross-sale is never offered and the code goes straight to the store purchase.
    if (!skipSubscriptionCheck) {
        // Offer the premium subscription cross-sale instead of the coin purchase when eligible
        if (!hasActivePremiumSubscriptionUseCase() && isShowCrossSalePremiumSubscriptionUseCase()) {
            val configuration = subscriptionScreenProvider.provideScreen()
            val screenFragmentIdentifier = configuration.fragmentId
            // Both the hold date and the shown counter are recorded before navigating, so each
            // display of the cross-sale is counted.
            holdCrossSaleUseCase.saveCrossSaleIncrementCounterDate()
            incrementPremiumSubscriptionCrossSaleShownCounterUseCase()
            val bundle = bundleOf(
                "book" to book,
                "chapter" to chapter,
                "place" to place
            )
            _navigationFlow.postValue(screenFragmentIdentifier to bundle)
            // In this branch no coin purchase is started at all.
            return
        }
    }

    // If content is not loaded or the id is unknown, productData is null and the function ends
    // without setting loading or logging.
    val products = _contentFlow.value.data?.productsMap
    val productData = products?.get(id)
    val date = LocalDateTime.now()
    // The current local time as epoch seconds at the current zone offset, handed to the error
    // callback.
    val storeTransaction = date.toEpochSecond(OffsetDateTime.now().offset)

    if (productData?.product != null && activity != null) {
        // Loading is set before the store flow opens; only the success callback below replaces it
        // with a balance.
        _coinsFlow.value = Result.loading()
        val amount = getAmountById(id)
        productData.product?.let {
            mpPurchaseAnalytics.logPurchasePressed(
                "sc_mini_coins_shop",
                MPOfferInput(productData.toMPPurchaseProduct(), emptyMap(), offerId),
                it.product.purchasingData.productId,
                amount,
                id
            )
        }

        val price = productData.price
        val purchaseParams = PurchaseParams.Builder(activity, productData.product!!).build()

        Purchases.sharedInstance.purchaseWith(
            purchaseParams,
            MiniShop2ViewModelPurchaseItemLambda(this, id, productData, storeTransaction),
            { _, purchaserInfo ->
                scope.safeLaunch {
                    // The credited amount can exceed the pack name, e.g. "10000.coins" adds 15000.
                    // An id not listed adds nothing, yet still runs the updates below.
                    when (id) {
                        "200.coins" -> incrementCoins("200.coins", 200, price, 1, productData)
                        "10000.coins" -> incrementCoins("10000.coins", 15000, price, 1, productData)
                        "600.coins" -> incrementCoins("600.coins", 690, price, 1, productData)
                        "5000.coins" -> incrementCoins("5000.coins", 7000, price, 1, productData)
                        "100.coins" -> incrementCoins("100.coins", 100, price, 1, productData)
                        "2500.coins" -> incrementCoins("2500.coins", 3125, price, 1, productData)
                        "1500.coins" -> incrementCoins("1500.coins", 2025, price, 1, productData)
                        "3000.coins" -> incrementCoins("3000.coins", 3900, price, 1, productData)
                        "starter.pack" -> incrementCoins("starter.pack", 600, price, 1, productData)
                        "2000.coins" -> incrementCoins("2000.coins", 2800, price, 1, productData)
                        "1000.coins" -> incrementCoins("1000.coins", 1200, price, 1, productData)
                        "500.coins" -> incrementCoins("500.coins", 600, price, 1, productData)
                    }

                    purchasedPacks.add(id)
                    // The balance is read back from profilePref after crediting, so every flow
                    // shows the stored total.
                    _coinsFlow.value = Result.success(profilePref.getCoins())
                    balanceFlowHolder.updateBalance(CoinBalance(profilePref.getCoins()))
                    purchaseUpdateUseCase.sendPurchaseUpdateEvent(PurchaseUpdate.BALANCE_UPDATE)
                    // Waits 300 ms after the balance events before posting the subscription state.
                    delay(300)
                    _subscriptionFlow.postValue(Result.success(SubscriptionStateViewData(subscribed = true, unlockAfterPurchase = true)))
                }
            }
        )
    }
}
