/*
 * A BaseRemoteConfig carrying a single integer type value.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class TypeConfig(
    val type: Int
) : BaseRemoteConfig
