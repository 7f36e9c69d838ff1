/*
 * Pairs the current reward day with a streak-reset flag, which is false by default.
 */
package gm.passion.app.models

data class DailyRewardWithStreakState(
    val currentDailyRewardDay: Int,
    val isStreakReset: Boolean = false,
)
