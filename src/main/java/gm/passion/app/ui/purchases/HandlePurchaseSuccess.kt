/*
 * Credits coins for a completed purchase and then pushes the new balance out to observers. The
 * product id picks a fixed coin amount for incrementCoins. Afterwards the balance is read back
 * from profilePref and sent to _coinsFlow and balanceFlowHolder, and a balance update event is
 * emitted. After a 300 ms pause, a subscribed state with unlockAfterPurchase set is posted. An id
 * that matches no branch credits nothing, but it still goes through the recording and refresh
 * steps.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.data.Result
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.models.CoinBalance
import gm.passion.app.models.PurchaseUpdate
import gm.passion.app.models.SubscriptionStateViewData

import kotlinx.coroutines.delay

suspend fun handlePurchaseSuccess(
    id: String,
    model: MiniChaptersShopViewModel,
    selectedProductPrice: Double,
    selectedProduct: Product
) {
    // The number in an id is not always the amount credited. For example, "1500.coins" passes 2025
    // coins and "10000.coins" passes 15000. "starter.pack" grants 600.
    when (id) {
        "100.coins" -> {
            model.incrementCoins(
                "100.coins",
                100,
                selectedProductPrice,
                1, selectedProduct
            )
        }

        "200.coins" -> {
            model.incrementCoins(
                "200.coins",
                200,
                selectedProductPrice,
                1, selectedProduct
            )
        }

        "300.coins" -> {
            model.incrementCoins(
                "300.coins",
                300,
                selectedProductPrice,
                1, selectedProduct
            )
        }

        "500.coins" -> {
            model.incrementCoins(
                "500.coins",
                600,
                selectedProductPrice,
                1, selectedProduct
            )
        }

        "600.coins" -> {
            model.incrementCoins(
                "600.coins",
                690,
                selectedProductPrice,
                1, selectedProduct
            )
        }

        "1000.coins" -> {
            model.incrementCoins(
                "1000.coins",
                1200,
                selectedProductPrice,
                1, selectedProduct
            )

        }

        "1500.coins" -> {
            model.incrementCoins(
                "1500.coins", 2025, selectedProductPrice,
                1, selectedProduct
            )
        }

        "2000.coins" -> {
            model.incrementCoins(
                "2000.coins", 2800, selectedProductPrice,
                1, selectedProduct
            )

        }

        "2500.coins" -> {
            model.incrementCoins(
                "2500.coins", 3125, selectedProductPrice,
                1, selectedProduct
            )
        }

        "3000.coins" -> {
            model.incrementCoins(
                "3000.coins", 3900, selectedProductPrice,
                1, selectedProduct
            )
        }

        "5000.coins" -> {
            model.incrementCoins(
                "5000.coins", 7000, selectedProductPrice,
                1, selectedProduct
            )

        }

        "10000.coins" -> {
            model.incrementCoins(
                "10000.coins", 15000, selectedProductPrice,
                1, selectedProduct
            )

        }

        "starter.pack" -> {
            model.incrementCoins(
                "starter.pack", 600, selectedProductPrice,
                1, selectedProduct
            )
        }
    }
    // The id is recorded for every call, including ids that matched no branch above.
    model.purchasedPacks.add(id)
    // The balance is re-read from profilePref after the increment, so both observers get the
    // stored value rather than a locally computed sum.
    model._coinsFlow.value = Result.success(model.profilePref.getCoins())
    model.balanceFlowHolder.updateBalance(CoinBalance(model.profilePref.getCoins()))
    // The balance event is sent before the delay, so listeners see the new balance before the
    // subscription state changes.
    model.purchaseUpdateUseCase.sendPurchaseUpdateEvent(PurchaseUpdate.BALANCE_UPDATE)
    // Suspends the caller's coroutine for 300 ms, which puts the balance updates strictly ahead of
    // the subscribed state.
    delay(300L)
    // postValue hands the state over asynchronously, unlike the direct value assignment used for
    // the coins flow above.
    model._subscriptionFlow.postValue(
        Result.success(
            SubscriptionStateViewData(
                subscribed = true,
                unlockAfterPurchase = true
            )
        )
    )
}
