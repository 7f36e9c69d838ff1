/*
 * Room entity holding one user's state for one book: library flags, the reading position, the
 * listening position and a chapter-unlock timestamp.
 */
package gm.passion.app.models.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The property currentChapterId is stored in the column lastChapterId, so raw queries must use
 * that column name; id stays null until Room generates it on insert.
 */
@Entity
data class MyBook(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var bookId: Long,
    var isInReadLater: Boolean? = false,
    var isFavorite: Boolean,
    var isLiked: Boolean? = null,
    var isLikeDismissed: Boolean? = false,
    var totalChapters: Int,
    //when added to MyBooks screen
    var isInMyBooks: Boolean,

    @ColumnInfo(name = "lastChapterId")
    var currentChapterId: String? = null,
    var lastChapterScrollPosition: Int? = null,
    var totalBookProgress: Int? = null,
    var uid: String? = null,
    var timestampUnlockChapter: Long? = null,
    var isReminderSet: Boolean? = false,
    var openDateTimestamp: Long? = null,
    var lastListenChapterId: String? = null,
    var listenProgress: Long? = null,
    var lastListenChapterDuration: Long? = null,
    var isLastOpenedAudio: Boolean? = null,
)
