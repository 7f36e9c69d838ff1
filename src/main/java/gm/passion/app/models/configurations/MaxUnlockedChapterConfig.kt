package gm.passion.app.models.configurations

import ae.a_2

/**
 * Holds 5 unless another value is passed; var allows reassignment later.
 */
data class MaxUnlockedChapterConfig (
    var maxUnlockedChapters: Long = 5
): a_2
