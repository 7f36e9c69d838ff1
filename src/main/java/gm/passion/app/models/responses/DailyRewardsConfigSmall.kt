/*
 * Daily-rewards record with a snake_case reward_type; rewards may be null and defaults to null.
 */
package gm.passion.app.models.responses

data class DailyRewardsConfigSmall(
    val id: String,
    val reward_type: String,
    val rewards: Map<String, Int>? = null
)
