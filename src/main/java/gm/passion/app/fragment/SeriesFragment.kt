/*
 * Models a series as nested read-only values: a series holds an optional list of books, each book
 * an optional list of chapters, and every field is nullable.
 */
package gm.passion.app.fragment

// ====================== Data Classes ======================
data class SeriesFragment(
    val series_id: String?,
    val title: String?,
    val books: List<Book>?
) {
    data class Book(
        val book_id: String?,
        val title: String?,
        val cover_link: String?,
        val chapters: List<Chapter>?
    )

    /**
     * created_at and updated_at are typed Any?, so callers must check their runtime type before
     * use.
     */
    data class Chapter(
        val chapter_id: String?,
        val title: String?,
        val description: String?,
        val price: Int?,
        val onTimer: Boolean?,
        val isFree: Boolean?,
        val cdn_link: String?,
        val bucket_link: String?,
        val deleted: Boolean?,
        val created_at: Any?,
        val audio_link: String?,
        val giftsCount: Int?,
        val updated_at: Any?
    )
}
