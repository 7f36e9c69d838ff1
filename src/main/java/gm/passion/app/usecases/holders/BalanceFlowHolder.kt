/*
 * Keeps the latest coin balance in a state flow: updateBalance replaces the value, and collectors
 * of balanceState see it, starting from null until the first update.
 */
package gm.passion.app.usecases.holders

import gm.passion.app.models.CoinBalance

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BalanceFlowHolder {

    private val balanceFlow = MutableStateFlow<CoinBalance?>(null)
    val balanceState: StateFlow<CoinBalance?> = balanceFlow.asStateFlow()

    fun updateBalance(coinBalance: CoinBalance) {
        balanceFlow.value = coinBalance
    }
}
