/*
 * Remote config value holding a single enabled flag, typed as a BaseRemoteConfig.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class EnabledState(
    val enabled: Boolean
): BaseRemoteConfig
