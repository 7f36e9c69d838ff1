/*
 * Maps a screen id to a navigation destination and publishes it with a bundle whose source is 10;
 * unknown ids publish nothing.
 */
package gm.passion.app.ui.main

import androidx.core.os.bundleOf
import gm.passion.app.R
import timber.log.Timber

internal suspend fun MainViewModel.navigateToNextScreen(screenId: String) {
    val nextScreen = when (screenId) {
        "subscription" -> subscriptionScreenProvider.provideScreen().fragmentId
        "daily_rewards" -> R.id.dailyRewardFragment
        else -> null
    }
    if (nextScreen != null) {
        Timber.d("fetchBook nextScreen $nextScreen screenId $screenId")
        _navigationFlow.value = Pair(
            nextScreen,
            bundleOf(
                Pair("source", 10)
            )
        )
    }
}
