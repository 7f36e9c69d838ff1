/*
 * Remote config holding the chapter-unlock cap, which defaults to five chapters.
 */
package gm.passion.app.models.configurations

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class MaxUnlockedChapterConfig (
    var maxUnlockedChapters: Long = 5
): BaseRemoteConfig
