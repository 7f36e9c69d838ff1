/*
 * Defines the Room database for notification state, holding genre and book notification entities
 * at schema version 2 and giving access to them through a single DAO.
 */
package gm.passion.app.domain.presistence

import androidx.room.Database
import androidx.room.RoomDatabase
import gm.passion.app.domain.dao.ChaptersNotificationDao
import gm.passion.app.models.entity.BookNotificationState
import gm.passion.app.models.entity.GenreNotificationState

@Database(
    entities = [GenreNotificationState::class, BookNotificationState::class],
    version = 2
)
abstract class NotificationsDatabase : RoomDatabase() {
    abstract fun chaptersNotificationDao(): ChaptersNotificationDao
}
