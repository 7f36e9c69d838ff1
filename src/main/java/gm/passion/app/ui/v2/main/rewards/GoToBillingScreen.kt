package gm.passion.app.ui.v2.main.rewards

import _COROUTINE._BOUNDARY

import gm.passion.app.util.extensions.e

import gm.passion.app.data.Result

import kotlin.Pair

suspend fun RewardsViewModel.goToBillingScreen() {
    try {
        val screen = purchaseScreenProvider.provideScreen()
        val params = screen.params
        // The entry point must be set before the params are turned into the navigation bundle.
        params["place"] = "rewards_screen"
        _navigationFlow.emit(Result.success(Pair(screen.fragmentId, _BOUNDARY.toBundle(params))))
    } catch (e: Exception) {
        e(e)
    }
}
