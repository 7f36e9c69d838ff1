/*
 * Mutable BaseRemoteConfig with optional filipino and english LocalizationConfig slots, both null
 * by default.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class LocalizationConfigGroup(
    var filipino: LocalizationConfig? = null,
    var english: LocalizationConfig? = null
) : BaseRemoteConfig
