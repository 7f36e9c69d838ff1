/*
 * Holds an enabled flag plus one media-sources string as a BaseRemoteConfig, with no defaults.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class FirebaseInappCoinsCountChangeConfig(
    val enabled: Boolean,
    val mediaSources: String,
) : BaseRemoteConfig
