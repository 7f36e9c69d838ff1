/*
 * Mutable per-chapter reading state for a book; index defaults to 0 and id to null.
 */
package gm.passion.app.models

data class MyChapter(
    var id: Long? = null,
    var bookId: Long,
    var chapterId: String,
    var scrollPosition: Int,
    var pagePosition: Int,
    var finished: Boolean,
    var locked: Boolean,
    var index: Int = 0
)
