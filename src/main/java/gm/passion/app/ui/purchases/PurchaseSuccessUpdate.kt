/*
 * Credits a successful purchase and broadcasts the result. The product id selects the value passed
 * to incrementCoins, and the id is then recorded. The stored coin count from profilePref is
 * emitted to the coin flow and to the shared balance holder. A balance-update event follows, and
 * the success state is posted last.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.data.Result
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.models.CoinBalance
import gm.passion.app.models.PurchaseUpdate
import gm.passion.app.models.SubscriptionStateViewData
import kotlinx.coroutines.delay

internal suspend fun PurchasesViewModel2.purchaseSuccessUpdate(productId: String,
                                                               productPrice: Double,
                                                               selectedProduct: Product,
){
    // Each known id maps to the value given to incrementCoins; for example, 1500.coins passes
    // 2025. An unlisted id matches no branch, so nothing is credited, but the steps below still
    // run.
    when (productId) {
        "100.coins" -> incrementCoins("100.coins", 100, productPrice, 1, selectedProduct)
        "600.coins" -> incrementCoins("600.coins", 690, productPrice, 1, selectedProduct)
        "1000.coins" -> incrementCoins("1000.coins", 1200, productPrice, 1, selectedProduct)
        "1500.coins" -> incrementCoins("1500.coins", 2025, productPrice, 1, selectedProduct)
        "2000.coins" -> incrementCoins("2000.coins", 2800, productPrice, 1, selectedProduct)
        "2500.coins" -> incrementCoins("2500.coins", 3125, productPrice, 1, selectedProduct)
        "3000.coins" -> incrementCoins("3000.coins", 3900, productPrice, 1, selectedProduct)
        "5000.coins" -> incrementCoins("5000.coins", 7000, productPrice, 1, selectedProduct)
        "10000.coins" -> incrementCoins("10000.coins", 15000, productPrice, 1, selectedProduct)
        "200.coins" -> incrementCoins("200.coins", 200, productPrice, 1, selectedProduct)
        "500.coins" -> incrementCoins("500.coins", 600, productPrice, 1, selectedProduct)
        "300.coins" -> incrementCoins("300.coins", 300, productPrice, 1, selectedProduct)

        "starter.pack" -> incrementCoins(
            "starter.pack",
            600,
            productPrice,
            1,
            selectedProduct
        )
    }
    // This is added for every id, including ones the when did not match.
    purchasedPacks.add(productId)

    // Emit the new coin count
    _coinsFlow.value = Result.success(profilePref.getCoins())

    // Update the global coin balance
    val coinBalance = CoinBalance(profilePref.getCoins())
    balanceFlowHolder.updateBalance(coinBalance)

    // Send purchase update event
    val update = PurchaseUpdate.BALANCE_UPDATE
    purchaseUpdateUseCase.sendPurchaseUpdateEvent(update)
    // The success state is posted only 300 ms after the balance-update event has been sent.
    delay(300)
    _subscriptionFlow.postValue(Result.success(SubscriptionStateViewData(true, true)))
}
