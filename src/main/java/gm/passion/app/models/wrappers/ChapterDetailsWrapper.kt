/*
 * Pairs an index with an optional chapter that defaults to null.
 */
package gm.passion.app.models.wrappers

import gm.passion.app.models.Chapter

data class ChapterDetailsWrapper(
    val index: Int,
    val chapter: Chapter? = null
)
