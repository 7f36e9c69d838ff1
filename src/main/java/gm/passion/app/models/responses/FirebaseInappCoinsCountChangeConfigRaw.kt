/*
 * Holds only the media-sources string, without the enabled flag
 * FirebaseInappCoinsCountChangeConfig adds.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class FirebaseInappCoinsCountChangeConfigRaw(
    val mediaSources: String,
) : BaseRemoteConfig
