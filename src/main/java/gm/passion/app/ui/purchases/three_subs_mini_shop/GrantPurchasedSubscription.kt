/*
 * Finishes a successful subscription purchase by crediting the tier's coins, assigning the first
 * subscription coins and scheduling later ones. It then refreshes the shared balance, sends a
 * balance event, records the purchase and posts a subscribed state. The balance is read only after
 * the coin steps, and the subscribed state is posted last.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import gm.passion.app.data.Result
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.models.CoinBalance
import gm.passion.app.models.PurchaseUpdate
import gm.passion.app.models.SubscriptionStateViewData

import kotlinx.coroutines.delay

internal suspend fun ThreeSubscriptionMiniShopViewModel.grantPurchasedSubscription(
    productId: String,
    price: Double,
    product: Product,
) {
    // The id is recorded before the match below, so it is added even for an id that matches no
    // tier.
    billingAnalytics.purchasedPacks.add(productId)
    // Only these three ids credit coins here, with 300, 600 or 1000 each. Any other id skips
    // crediting, but every later step still runs.
    when (productId) {
        "week.sub" -> {
            val coins = 300
            incrementCoins(
                productId = productId,
                coins = coins,
                price = price,
                product = product,
            )
        }

        "week.sub.9" -> {
            val coins = 600
            incrementCoins(
                productId = productId,
                coins = coins,
                price = price,
                product = product,
            )
        }

        "week.sub.15" -> {
            val coins = 1000
            incrementCoins(
                productId = productId,
                coins = coins,
                price = price,
                product = product,
            )
        }
    }

    threeSubscriptionBenefitsAssignHandler.assignFirstThreeSubCoins(
        book = book,
        chapter = chapter,
        productId = productId,
    )

    threeSubscriptionBenefitsAssignHandler.scheduleThreeSubscriptionCoinsAssign()

    // The balance is read back from preferences rather than computed from the tier amount, then
    // pushed to the shared holder.
    val currentBalance = profilePref.getCoins()
    val balance = CoinBalance(currentBalance)
    balanceFlowHolder.updateBalance(balance)

    purchaseUpdateUseCase.sendPurchaseUpdateEvent(PurchaseUpdate.BALANCE_UPDATE)

    incrementSeenSubscriptionAfterPurchase()

    billingConfigPref.sharedPref.edit()
        .putBoolean("key_three_sub_purchased", true)
        .apply()

    purchasedSubscriptionId = productId

    // short pause before reporting the successful subscription
    delay(300)

    _subscriptionFlow.postValue(
        Result.success(
            SubscriptionStateViewData(
                subscribed = true,
                unlockAfterPurchase = true,
            )
        )
    )
}
