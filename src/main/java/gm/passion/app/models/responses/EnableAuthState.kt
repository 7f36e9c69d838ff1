/*
 * Remote config value holding a single show flag, typed as a BaseRemoteConfig.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class EnableAuthState(
    val show:Boolean
) : BaseRemoteConfig
