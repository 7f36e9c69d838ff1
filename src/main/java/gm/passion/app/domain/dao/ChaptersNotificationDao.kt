package gm.passion.app.domain.dao

import gm.passion.app.models.entity.BookNotificationState

/**
 * Pending "new chapter unlocked" notifications, one row per book.
 */
interface ChaptersNotificationDao {
    suspend fun insert(state: BookNotificationState)

    suspend fun getById(bookId: String): BookNotificationState?

    /** Removes the rows of exactly this book id. */
    suspend fun clearNotification(bookId: String)

    /** Removes every row whose book id contains this id. */
    suspend fun deleteWithBookId(bookId: String)

    suspend fun deleteAll()
}
