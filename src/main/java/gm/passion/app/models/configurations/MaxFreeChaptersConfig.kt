/*
 * Remote config holding a mutable maxFreeChapters value that defaults to 5.
 */
package gm.passion.app.models.configurations

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class MaxFreeChaptersConfig(
    var maxFreeChapters: Int = 5
) : BaseRemoteConfig
