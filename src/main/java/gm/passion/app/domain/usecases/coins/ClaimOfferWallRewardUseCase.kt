/*
 * Adds an offer wall payout to the profile's coins, wraps the value the increment returns in a
 * CoinBalance and hands it to the balance holder.
 */
package gm.passion.app.domain.usecases.coins

import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.CoinBalance
import gm.passion.app.usecases.holders.BalanceFlowHolder

import javax.inject.Inject

class ClaimOfferWallRewardUseCase @Inject constructor(
    private val profileManager: ProfileManager,
    private val balanceFlowHolder: BalanceFlowHolder
) {

    suspend fun incrementCoins(payout: Int) {
        val balance = CoinBalance(profileManager.incrementCoins(payout))
        balanceFlowHolder.updateBalance(balance)
    }

}
