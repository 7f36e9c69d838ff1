/*
 * Emits a navigation event to whichever subscription fragment the provider returns, tagging the
 * place as the rewards banner and the type as a screen.
 */
package gm.passion.app.ui.v2.main.rewards

import androidx.core.os.bundleOf

import gm.passion.app.data.Result

internal suspend fun RewardsViewModel.navigateToSubscription() {
    val subscriptionScreen = subscriptionScreenProvider.provideScreen()
    _navigationFlow.emit(
        Result.success(
            Pair(
                subscriptionScreen.fragmentId,
                bundleOf(
                    "place" to "rewards_banner",
                    "type" to "screen",
                )
            )
        )
    )
}
