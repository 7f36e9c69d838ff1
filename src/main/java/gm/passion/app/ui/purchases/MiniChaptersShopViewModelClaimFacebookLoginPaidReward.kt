/*
 * Grants the paid login bonus after a 10 ms delay. It marks the reward claimed in shared
 * preferences, adds the configured paid bonus to the profile's coins, and pushes the new balance.
 * It then emits a success signal and logs the claim.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.models.CoinBalance
import gm.passion.app.shared.core.purchases.models.MPRewardType
import kotlinx.coroutines.delay

internal suspend fun MiniChaptersShopViewModel.claimFacebookLoginPaidReward(id: String, product: Product?)
{
    delay(10)

    val config = newFacebookLoginFlowDataConfigProvider.provideConfig()
    val coinsToGive = config.paidBonus
    mpLoginFlowSharedPref.sharedPref.edit()
        .putBoolean("KEY_IS_FACEBOOK_LOGIN_REWARD_CLAIMED", true).apply()
    val coins = profileManager.incrementCoins(coinsToGive)
    val coinsBalance = CoinBalance(coins)
    balanceFlowHolder.updateBalance(coinsBalance)

    _showSuccessClaimFacebookLoginBonusCoins.emit(true)

    // The logged id prefers the product's identifier and falls back to the passed id when the
    // product or its inner fields are null.
    mpPurchaseAnalytics.logRewardClaimed(
        id = product?.product?.identifier ?: id,
        rewardType = MPRewardType.PURCHASE,
        amount = coinsToGive,
        bookId = book?.bookId,
        bookName = book?.name,
        chapterNumber = chapter?.position?.toLong(),
        value = "facebook_bonus"

    )

}
