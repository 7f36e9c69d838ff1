/*
 * A BaseRemoteConfig holding a nullable list of social networks.
 */
package gm.passion.app.models.responses

import gm.passion.app.models.SocialNetwork
import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class SocialNetworksConfig(
    val socialNetworks: List<SocialNetwork>?
) : BaseRemoteConfig
