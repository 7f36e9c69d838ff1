/*
 * Serializable remote config that holds daily reward amounts keyed by string, reading rewardType
 * from the reward_type field.
 */
package gm.passion.app.shared.core.configuration.models

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MPDailyRewardsConfig(val id: String,
                                @SerialName(value = "reward_type")
                                val rewardType: String,
                                val rewards: Map<String, Int>) : BaseRemoteConfig {

  /**
   * Builds a config from the rewards alone and leaves id and rewardType blank.
   */
  constructor(rewards: Map<String, Int>) : this("", "", rewards)
}
