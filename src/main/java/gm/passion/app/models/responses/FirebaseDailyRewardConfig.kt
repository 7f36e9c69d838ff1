/*
 * Remote daily-reward config with an id, a reward type and an optional map from string keys to
 * integer amounts.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class FirebaseDailyRewardConfig (
    val id: String,
    val reward_type: String,
    val rewards: Map<String, Int>? = null
) : BaseRemoteConfig
