/*
 * Remote config value carrying a single integer counter, typed as a BaseRemoteConfig.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class CounterConfig(
    val counter: Int
): BaseRemoteConfig
