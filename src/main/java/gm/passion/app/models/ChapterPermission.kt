/*
 * Result of an access check for a chapter: whether it is allowed, its entry, timing values and an
 * optional scroll position.
 */
package gm.passion.app.models

import gm.passion.app.models.entity.MyChapter

data class ChapterPermission(
    val allowed: Boolean = false,
    val myChapter: MyChapter,
    val timer: Long? = null,
    val unlockAfter: Long? = null,
    val scrollPosition: Int? = null,
    val isChapterUnlockedByTimer: Boolean = false
)
