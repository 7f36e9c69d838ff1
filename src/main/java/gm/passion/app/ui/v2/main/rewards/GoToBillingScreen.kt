/*
 * Builds the screen from purchaseScreenProvider, adds a place entry of rewards_screen to its
 * params and emits a navigation event with them as a bundle; failures are only logged.
 */
package gm.passion.app.ui.v2.main.rewards

import gm.passion.app.util.extensions.toBundle


import gm.passion.app.util.extensions.e

import gm.passion.app.data.Result

import kotlin.Pair

suspend fun RewardsViewModel.goToBillingScreen() {
    try {
        val screen = purchaseScreenProvider.provideScreen()
        val params = screen.params
        params["place"] = "rewards_screen"
        _navigationFlow.emit(Result.success(Pair(screen.fragmentId, params.toBundle())))
    } catch (e: Exception) {
        e(e)
    }
}
