package gm.passion.app.models.responses

import ae.a_2

/**
 * rewards may be null, so readers must handle a missing map.
 */
data class FirebaseDailyRewardConfig (
    val id: String,
    val reward_type: String,
    val rewards: Map<String, Int>? = null
) : a_2
