/*
 * Mutable record linking a book to a genre; id, genreId and notificationId default to null.
 */
package gm.passion.app.models

data class GenreNotificationState(
    var id: Long? = null,
    var bookId: Long,
    var genreId: Int? = null,
    var genreName: String,
    var lastReadData: Long,
    var notificationId: Int? = null
)
