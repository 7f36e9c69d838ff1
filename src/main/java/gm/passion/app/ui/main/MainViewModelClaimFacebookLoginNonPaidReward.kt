/*
 * Grants the non-paid Facebook login bonus by marking it claimed in shared preferences, adding the
 * coins to the profile, publishing the new balance, showing the reward snackbar and logging the
 * claim.
 */
package gm.passion.app.ui.main

import gm.passion.app.data.Result
import gm.passion.app.models.CoinBalance
import gm.passion.app.shared.core.purchases.models.MPRewardType
import kotlinx.coroutines.delay

suspend fun MainViewModel.claimFacebookLoginNonPaidReward() {
    val reward = newFacebookLoginFlowDataConfigProvider.provideConfig().nonPaidBonus

    delay(10)
    mpLoginFlowSharedPref.sharedPref
        .edit()
        .putBoolean("KEY_IS_FACEBOOK_LOGIN_REWARD_CLAIMED", true)
        .apply()

    // The balance holder receives the total returned by incrementCoins, not the reward amount
    // itself.
    val newBalance = profileManager.incrementCoins(reward)
    balanceFlowHolder.updateBalance(CoinBalance(newBalance))

    _showFacebookRewardSnackBarFlow.emit(Result.success(reward))

    mpPurchaseAnalytics.logRewardClaimed(
        id = "fb_login_unpayer_reward",
        rewardType = MPRewardType.FACEBOOK_UN_PAYER_LOGIN,
        amount = reward,
        value = "facebook_bonus"
    )
}
