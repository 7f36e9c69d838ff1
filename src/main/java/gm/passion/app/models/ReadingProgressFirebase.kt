/*
 * Holds a book's reading position, with every field nullable and defaulting to null.
 */
package gm.passion.app.models

data class ReadingProgressFirebase(
    var book_id: Long? = null,
    var last_read_chapter: String? = null,
    var progress: Int? = null,
    var screen_position: Long? = null,
    var timestamp: Long? = null
)
