package gm.passion.app.ui.read

import gm.passion.app.models.CoinBalance
import gm.passion.app.models.CoinBalanceWithAutoUnlock

internal suspend fun ReadChapterViewModel.fetchBalance() {
    // Reads the stored coin count from shared preferences and publishes it through
    // balanceFlowHolder.
    val balance = profileConfigSharedPref.getCoins()
    val balanceWithAutoUnlock = CoinBalance(coinsAmount = balance)
    val coinBalanceWithAutoUnlock = CoinBalanceWithAutoUnlock(
        coinsAmount = balance,
        isAutoUnlockEnabled = profileConfigSharedPref.getAutoUnlock(),
    )
    balanceFlowHolder.updateBalance(balanceWithAutoUnlock)
}
