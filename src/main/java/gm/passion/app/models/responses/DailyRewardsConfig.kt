/*
 * Remote config for daily rewards: an id, a reward type, and integer amounts keyed by string.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class DailyRewardsConfig (
    val id: String ,
    val rewardType: String ,
    val rewards: Map<String, Int>
): BaseRemoteConfig
