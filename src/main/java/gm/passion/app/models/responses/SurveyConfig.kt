/*
 * A BaseRemoteConfig with a show flag and a link string.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class SurveyConfig(val show: Boolean, val link: String) : BaseRemoteConfig
