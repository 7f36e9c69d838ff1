/*
 * A BaseRemoteConfig pairing an active flag with a coin count.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class SocialRewardConfig(val isActive: Boolean, val coins: Int) : BaseRemoteConfig
