/*
 * Holds reading-reward progress, the reward dialog state and the timer's remaining time; only
 * bonus is mutable, defaulting to 15.
 */
package gm.passion.app.models

import gm.passion.app.config.RewardConfig.ReadingRewardDialogState

data class RewardReadingState(
    val currentUnlocked: Long = 0,
    val requireToUnlock: Int = 0,
    val unlocked: Boolean = false,
    var bonus: Int = 15,
    val readingRewardState: ReadingRewardDialogState,
    val timerTimeLeft: Long
)
