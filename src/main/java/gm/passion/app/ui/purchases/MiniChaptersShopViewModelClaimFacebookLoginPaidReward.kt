package gm.passion.app.ui.purchases

import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.models.CoinBalance
import gm.passion.app.shared.core.purchases.models.MPRewardType
import kotlinx.coroutines.delay

private suspend fun MiniChaptersShopViewModel.claimFacebookLoginPaidReward(id: String, product: Product)
{
    delay(10)

    val config = newFacebookLoginFlowDataConfigProvider.provideConfig()
    val coinsToGive = config.getPaidBonus()
    // The claimed flag is saved before coins are added, so it stays set even if the increment or
    // later steps fail.
    mpLoginFlowSharedPref.getSharedPref().edit()
        .putBoolean("KEY_IS_FACEBOOK_LOGIN_REWARD_CLAIMED", true).apply()
    val coins = profileManager.incrementCoins(coinsToGive)
    val coinsBalance = CoinBalance(coins)
    balanceFlowHolder.updateBalance(coinsBalance)

    _showSuccessClaimFacebookLoginBonusCoins.emit(true)

    // Falls back to the passed id when the product carries no identifier.
    mpPurchaseAnalytics.logRewardClaimed(
        productIdentifier = product.getProduct()?.getIdentifier() ?: id,
        rewardType = MPRewardType.PURCHASE,
        coinAmount = coinsToGive,
        bookId = book?.bookId,
        bookName = book?.name,
        chapterNumber = chapter?.position,
        rewardPlace = "facebook_bonus"
    )

}
