/*
 * Opens the user selections Room database, stored in the "user-selections-db" file, for each
 * repository instance, registering stepwise migrations toward schema version 17. When an older
 * file is opened, Room chains the registered migrations in order from its stored version to 17.
 */
package gm.passion.app.domain.presistence

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import gm.passion.app.data.migrations.Migrations

/**
 * Repository for managing the user selections database
 */
class UserSelectionsRepo(context: Application) {

    @JvmField
    val db: UserSelectionsDatabase = Room.databaseBuilder(
        context,
        UserSelectionsDatabase::class.java, "user-selections-db",
    )
        .addCallback(object : RoomDatabase.Callback() {
            // Runs only when the database file is first created and does nothing beyond the
            // default.
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
            }
        })
        .addMigrations(
            Migrations.MIGRATION_1_2,
            Migrations.MIGRATION_2_3,
            Migrations.MIGRATION_3_4,
            Migrations.MIGRATION_4_5,
            Migrations.MIGRATION_5_6,
            Migrations.MIGRATION_6_7,
            Migrations.MIGRATION_7_8,
            Migrations.MIGRATION_8_9,
            Migrations.MIGRATION_9_10,
            Migrations.MIGRATION_11_12,
            Migrations.MIGRATION_12_13,
            Migrations.MIGRATION_13_14,
            Migrations.MIGRATION_14_15,
            Migrations.MIGRATION_15_16,
            Migrations.MIGRATION_16_17
        )
        .fallbackToDestructiveMigration()
        .build()

}
