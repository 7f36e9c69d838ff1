/*
 * Remote config holding a mutable showAuthOnOpen Int that defaults to -1.
 */
package gm.passion.app.models.configurations

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class ShowAuthConfig(
    var showAuthOnOpen: Int = -1
) : BaseRemoteConfig
