/*
 * Reads the stored coin count from the profile preferences, wraps it in a CoinBalance and pushes
 * it to the view model's balance holder each time it is invoked.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.models.CoinBalance
import gm.passion.app.models.CoinBalanceWithAutoUnlock

class FetchBalanceCoroutine(private val model: ListenAudioBookViewModel) {
    suspend operator fun invoke() {
        // The coins are read once here and the same value feeds both balance objects below.
        val coins = model.profileConfigSharedPref.getCoins()
        val balance = CoinBalance(coins = coins)
        val coinBalanceWithAutoUnlock =
            CoinBalanceWithAutoUnlock(
                coins = coins,
                autoUnlock = model.profileConfigSharedPref.getAutoUnlock(),
            )

        model.balanceFlowHolder.updateBalance(balance)
    }
}
