/*
 * Reads the stored coin count into the coins flow as a success; on exception the flow keeps its
 * previous value.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.util.extensions.e

import gm.passion.app.data.Result

internal suspend fun MiniShop2ViewModel.requestCoinsUpdate() {
    try {
        val coins = profilePref.getCoins()
        _coinsFlow.value = Result.success(coins)
    } catch (e: Exception) {
        e.e()
    }
}
