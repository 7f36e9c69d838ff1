/*
 * A BaseRemoteConfig holding a single flag for whether something is shown.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class ShowState(val show: Boolean) : BaseRemoteConfig
