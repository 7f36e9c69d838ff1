/*
 * Holds one boolean flag as a BaseRemoteConfig, false unless explicitly set.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class FirebaseFilipinoConfig(val isFilipino: Boolean = false) : BaseRemoteConfig
