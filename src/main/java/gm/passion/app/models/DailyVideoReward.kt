/*
 * Counts watched ads; by default more are allowed, with zero millis left and zero coins.
 */
package gm.passion.app.models

data class DailyVideoReward(
    val currentWatchedAd: Int,
    val allowMore: Boolean = true,
    val totalMillsLeft: Long = 0L,
    val coins: Int = 0,
)
