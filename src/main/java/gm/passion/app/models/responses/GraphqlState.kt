/*
 * BaseRemoteConfig holding one localization flag, which is false when no argument is given.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class GraphqlState(
    val enableLocalizations: Boolean = false
) : BaseRemoteConfig
