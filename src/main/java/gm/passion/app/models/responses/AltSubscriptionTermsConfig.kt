/*
 * Remote config pairing an enabled flag with a media sources string.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class AltSubscriptionTermsConfig(
    val enabled: Boolean,
    val mediaSources: String,
) : BaseRemoteConfig
