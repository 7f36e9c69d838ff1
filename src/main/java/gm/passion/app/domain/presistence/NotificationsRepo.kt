/*
 * Builds the notifications Room database, stored in the "notifications-db" file, each time a
 * repository is constructed, registering a no-op creation callback and the migration from version
 * 1 to 2.
 */
package gm.passion.app.domain.presistence

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import gm.passion.app.data.migrations.NotificationMigrations

/**
 * Repository for managing the notifications database
 */
class NotificationsRepo(context: Application) {

    @JvmField
    val db: NotificationsDatabase = Room.databaseBuilder(
        context,
        NotificationsDatabase::class.java, "notifications-db",
    )
        .addCallback(object : RoomDatabase.Callback() {
            // Room calls this only when the database file is first created; it adds nothing beyond
            // the default behavior.
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
            }
        })
        .addMigrations(
            NotificationMigrations.MIGRATION_1_2,

            )
        .build()

}
