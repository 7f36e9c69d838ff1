/*
 * Loads the daily video reward state and logs how the reward offer is shown. fetchData runs on
 * ioDispatcher: it sets loading, reads the coin amount, the stored last date and the progress
 * count, then publishes one success result. logFreeOfferShown reads the same progress count and,
 * using the same threshold of 6, chooses which analytics event to log.
 */
package gm.passion.app.ui.v2.main.rewards.dialog.view_models

import gm.passion.app.models.responses.VideoRewardsCoinsAmountConfig
import androidx.lifecycle.viewModelScope

import gm.passion.app.data.Result
import gm.passion.app.models.DailyVideoReward

import java.time.LocalDateTime
import java.time.OffsetDateTime

import kotlinx.coroutines.launch

import timber.log.Timber

fun RewardVideoViewModelV2.fetchData() {
    viewModelScope.launch(ioDispatcher) {
        try {
            _contentFlow.value = Result.loading()

            // If the config is not a VideoRewardsCoinsAmountConfig, the cast throws. The catch
            // below only logs it, so the flow stays at loading.
            val coins = (videoRewardsCoinsAmountConfigProvider.provideConfig() as VideoRewardsCoinsAmountConfig).amount

            val till: LocalDateTime? = rewardsSharedPref.getDailyVideoRewardsLastDayDate()
            // A missing key reads as 0 progress.
            val dailyVideoRewardProgress = rewardsSharedPref.sharedPref.getInt(
                "key_last_daily_video_reward_day",
                0
            )

            // Seconds left until the start of the next day
            var availableAt = 0L
            // Only whether a date is stored matters here. With no date, availableAt stays 0.
            if (till != null) {
                val now = LocalDateTime.now()
                val nextDay = LocalDateTime.now().plusDays(1).toLocalDate()
                // Seconds until the next local midnight. At 22:30:15 this is 86400 − 81015 = 5385.
                availableAt = nextDay.atStartOfDay().toEpochSecond(OffsetDateTime.now().offset) -
                        now.toEpochSecond(OffsetDateTime.now().offset)
            }


            _contentFlow.value = Result.success(
                DailyVideoReward(
                    dailyVideoRewardProgress,
                    dailyVideoRewardProgress < 6,
                    availableAt,
                    coins
                )
            )
        } catch (e: Exception) {
            // Nothing else is published on failure.
            Timber.e(e)
        }
    }
}

fun RewardVideoViewModelV2.logFreeOfferShown(isInitialOpen: Boolean) {
    // This launch uses viewModelScope's default dispatcher, not ioDispatcher.
    viewModelScope.launch {
        val dailyVideoRewardProgress = rewardsSharedPref.sharedPref.getInt(
            "key_last_daily_video_reward_day",
            0
        )

        if (dailyVideoRewardProgress >= 6) {
            infoMessageAnalytics.logRewardAdsFailedMessageShown(
                "earned_6_coins",
                "You earned 6 coins!"
            )
        } else {
            // isInitialOpen only chooses the message text that is logged.
            val message = if (isInitialOpen) "Earn 6 coins for watching per Ad" else "You earned 6 coins!"
            mpPurchaseAnalytics.logFreeOfferShown(
                (videoRewardsCoinsAmountConfigProvider.provideConfig() as VideoRewardsCoinsAmountConfig).amount,
                "Video Rewards Modal",
                "watch_ad",
                message
            )
        }
    }
}
