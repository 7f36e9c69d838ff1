/*
 * BaseRemoteConfig carrying a single show flag that has no default value.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class LastChapterRecommendation(
    val show: Boolean
) : BaseRemoteConfig
