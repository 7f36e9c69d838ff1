package gm.passion.app.models

/**
 * Data class equality compares id, day and state together.
 */
data class DailyReward(
    val id: String, // Unique ID for each item
    val day: Int,
    val state: DailyRewardState,
)
