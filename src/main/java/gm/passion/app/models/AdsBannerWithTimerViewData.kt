/*
 * Holds mutable dialog state, coin amount and a timer start time that defaults to 0L.
 */
package gm.passion.app.models

import gm.passion.app.config.RewardConfig.BannerTimerVideoDialogState

data class AdsBannerWithTimerViewData(
    var dialogState: BannerTimerVideoDialogState,
    var timerStartTime: Long = 0L,
    var coinsAmount: Int
)
