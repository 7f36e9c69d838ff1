package gm.passion.app.ui.v2.main.rewards

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result

/**
 * Routes to the daily reward screen with an empty bundle, so no arguments are passed.

 */
internal suspend fun RewardsViewModel.navigateToDailyRewards() {
    _navigationFlow.emit(
        Result.success(
            Pair(R.id.dailyRewardFragment, bundleOf())
        )
    )
}
