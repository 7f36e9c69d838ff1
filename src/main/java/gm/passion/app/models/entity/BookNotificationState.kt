/*
 * Room row storing a chapter unlock request, with its requested and due dates kept as strings.
 */
package gm.passion.app.models.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets Room assign the key on insert.
 */
@Entity
data class BookNotificationState(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var bookId: String,
    var bookName: String,
    var chapterId: String,
    var chapterName: String,
    var unlockRequestedDate: String,
    var dueDate: String,
)
