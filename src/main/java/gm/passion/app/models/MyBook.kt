/*
 * Mutable per-book flags and reading position; nullable fields default to null, except
 * isInReadLater, which defaults to false.
 */
package gm.passion.app.models

data class MyBook(
    var id: Long? = null,
    var bookId: Long,
    var isInReadLater: Boolean? = false,
    var isFavorite: Boolean,
    var totalChapters: Int,
    var isInMyBooks: Boolean,
    var lastChapterId: String? = null,
    var lastChapterScrollPosition: Int? = null,
    var totalBookProgress: Int? = null
)
