/*
 * A BaseRemoteConfig holding a chapter number and a day number.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class UserDynamicInteractionConfig(val chapter: Int, val day: Int) : BaseRemoteConfig
