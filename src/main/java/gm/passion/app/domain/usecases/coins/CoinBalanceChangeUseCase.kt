/*
 * Changes the profile's coin count by the given value and discards what the increment returns.
 */
package gm.passion.app.domain.usecases.coins

import gm.passion.app.domain.profile.ProfileManager

import javax.inject.Inject

class CoinBalanceChangeUseCase @Inject constructor(
    private val profileManager: ProfileManager,
) {

    suspend fun incrementCoins(value: Int) {
        profileManager.incrementCoins(value)
    }

}
