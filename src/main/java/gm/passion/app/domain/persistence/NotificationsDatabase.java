/*
 * Abstract Room database exposing a notification-state DAO accessor that a concrete subclass must
 * implement.
 */
package gm.passion.app.domain.persistence;

import androidx.room.RoomDatabase;

import dao.NotificationStateDao;

public abstract class NotificationsDatabase extends RoomDatabase {
    public abstract NotificationStateDao notificationStateDao();
}
