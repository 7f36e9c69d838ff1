/*
 * Keeps friend-invite state in shared preferences: inviting stores the current local date-time as
 * text, and claiming adds 33 coins and then marks the invite as claimed.
 */
package gm.passion.app.domain.usecases.coins

import gm.passion.app.domain.persistence.ProfileConfigSharedPref

import java.time.LocalDateTime

import javax.inject.Inject

class InviteRewardUseCase @Inject constructor(
    val profileConfigSharedPref: ProfileConfigSharedPref,
    private val coinBalanceChangeUseCase: CoinBalanceChangeUseCase
) {

    fun inviteFriend() {
        val now = LocalDateTime.now()
        profileConfigSharedPref.sharedPref.edit().putString("KEY_INVITE_DATE", now.toString()).apply()
    }

    suspend fun claimInviteOffer() {
        // The claimed flag is written only after the increment returns without throwing.
        coinBalanceChangeUseCase.incrementCoins(33)
        profileConfigSharedPref.sharedPref.edit().putBoolean("KEY_FRIEND_INVITE_CLAIMED", true).apply()
    }

}
