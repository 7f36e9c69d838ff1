/*
 * Credits a rewarded video: while the daily counter in shared preferences is below 6, it stamps
 * the time, bumps the counter, adds 6 coins, publishes the new balance and logs the claim.
 * _rewardVideoFlow first gets loading, then success carrying whether that was the last reward. At
 * the cap it may reset the counter, and it posts false.
 */
package gm.passion.app.ui.v2.main.rewards

import gm.passion.app.util.extensions.e


import gm.passion.app.data.Result
import gm.passion.app.models.CoinBalance
import gm.passion.app.shared.core.purchases.models.MPRewardType

import java.time.LocalDateTime

internal suspend fun RewardsViewModel.handleRewardedAd() {
    var previousCounter: Int? = null
    try {
        // logAdClosed reads this flag to log a watch instead of a skip.
        hasReward = true

        _rewardVideoFlow.postValue(Result.loading())
        val dailyReward: Int =
            rewardsSharedPref.sharedPref.getInt("key_last_daily_video_reward_day", 0)
        // A counter of 5 passes, becomes 6 and posts true; a counter of 6 goes to the else branch.
        if (dailyReward < 6) {
            // Ad Watched
            val now = LocalDateTime.now()
            rewardsSharedPref.sharedPref.edit()
                .putString("key_last_daily_video_reward_date", now.toString()).apply()
            val reward =
                rewardsSharedPref.sharedPref.getInt("key_last_daily_video_reward_day", 0) + 1
            rewardsSharedPref.sharedPref.edit()
                .putInt("key_last_daily_video_reward_day", reward).apply()
            // The rollback value is held only while the coin increment and balance update can
            // fail, then cleared, so a credited reward keeps its count.
            previousCounter = reward - 1
            val newBalance: Int =
                profileManager.incrementCoins(6)
            balanceFlowHolder.updateBalance(
                CoinBalance(newBalance)
            )
            previousCounter = null
            mpPurchaseAnalytics.logRewardClaimed(
                id = "watch_ad",
                rewardType = MPRewardType.AD,
                amount = 6
            )
            // True when this was the last video reward available for the day
            _rewardVideoFlow.postValue(
                Result.success(dailyReward == 5)
            )
        } else {
            if (rewardsSharedPref.getDailyVideoRewardsLastDayDate() != null) {

                if (checkIfResetDailyVideoRewardsCounterUseCase()
                ) rewardsSharedPref.resetDailyVideoRewardsCounter()
            }
            _rewardVideoFlow.postValue(Result.success(false))
        }
    } catch (e: Exception) {
        e(e)
        previousCounter?.let {
            rewardsSharedPref.sharedPref.edit()
                .putInt("key_last_daily_video_reward_day", it).apply()
        }
        _rewardVideoFlow.postValue(Result.success(false))
    }
}
