/*
 * Wraps a map from string keys to Boolean flags, typed as a BaseRemoteConfig.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class GenericChapterPriceConfigsEnabledEnabled(
    val map: Map<String, Boolean>
) : BaseRemoteConfig
