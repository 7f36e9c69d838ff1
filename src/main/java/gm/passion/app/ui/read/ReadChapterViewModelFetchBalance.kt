/*
 * Publishes the coin count from profile preferences to the shared balance holder as a CoinBalance.
 */
package gm.passion.app.ui.read

import gm.passion.app.models.CoinBalance
import gm.passion.app.models.CoinBalanceWithAutoUnlock

internal suspend fun ReadChapterViewModel.runFetchBalance() {
    val balance = profileConfigSharedPref.getCoins()
    val balanceWithAutoUnlock = CoinBalance(coins = balance)
    val coinBalanceWithAutoUnlock = CoinBalanceWithAutoUnlock(
        coins = balance,
        autoUnlock = profileConfigSharedPref.getAutoUnlock(),
    )
    // Only the coin count reaches the holder here, so observers of balanceFlowHolder see coins
    // alone.
    balanceFlowHolder.updateBalance(balanceWithAutoUnlock)
}
