/*
 * Publishes the stored coin balance as a success state in the coin flow. If reading fails, the
 * exception is logged and the flow keeps its previous state.
 */
package gm.passion.app.ui.purchases

import androidx.lifecycle.viewModelScope
import gm.passion.app.util.extensions.e
import gm.passion.app.data.Result
import kotlinx.coroutines.launch

fun PurchasesViewModel2.requestCoinsUpdate() {
    viewModelScope.launch {
        try {
            val coins = profilePref.getCoins()
            _coinsFlow.value = Result.success(coins)
        } catch (ex: Exception) {
            e(ex)
        }
    }
}
