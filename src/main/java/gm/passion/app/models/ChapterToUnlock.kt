/*
 * Names a chapter to unlock. bookId defaults to -1, and requestTime can be set later.
 */
package gm.passion.app.models

data class ChapterToUnlock(
    val bookId: Long = -1,
    val bookUid: String? = null,
    val chapterId: String,
    var requestTime: Long? = null
)
