/*
 * Room row storing genre notification state per book; genreId and notificationId may stay null.
 */
package gm.passion.app.models.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets Room assign a Long key on insert.
 */
@Entity
data class GenreNotificationState(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var bookId: Long,
    var genreId: Int? = null,
    var genreName: String,
    var lastReadData: Long,
    var notificationId: Int? = null,
)
