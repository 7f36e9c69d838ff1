/*
 * Remote config wrapping a single integer timer value, which has no default.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class FirebaseTimerConfig(
    val timer: Int
) : BaseRemoteConfig
