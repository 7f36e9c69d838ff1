/*
 * Implements a Room-backed SQLite database that holds two notification-state tables and hands out
 * one lazily built DAO. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * validates and opens the schema at version 2, then asks the configured factory for the platform
 * helper. On open, the delegate stores the database and starts the invalidation tracker, whose
 * table list must match the tables built in createAllTables. clearAllTables empties both tables in
 * one transaction and must run off the main thread.
 */
package gm.passion.app.domain.presistence;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import gm.passion.app.domain.dao.ChaptersNotificationDao;
import gm.passion.app.domain.dao.ChaptersNotificationDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class NotificationsDatabase_Impl extends NotificationsDatabase {
    /**
     * Cached DAO instance; volatile so that the unlocked read in chaptersNotificationDao sees a
     * fully built object once another thread has published it.
     */
    public volatile ChaptersNotificationDao chaptersNotificationDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The same identity hash goes in as both the identity hash and the legacy hash, and
        // createAllTables also writes it to room_master_table; Room compares the stored row on
        // open to detect a schema change made without a version bump.
        RoomOpenHelper openHelper = new RoomOpenHelper(
            configuration,
            new RoomOpenHelper.Delegate(2) {
                @Override
                public void dropAllTables(SupportSQLiteDatabase db) {
                    // Removes both tables so that createAllTables can rebuild them; IF EXISTS
                    // keeps this harmless when a table is already absent.
                    db.execSQL("DROP TABLE IF EXISTS `GenreNotificationState`");
                    db.execSQL("DROP TABLE IF EXISTS `BookNotificationState`");
                    List<? extends RoomDatabase.Callback> callbacks = NotificationsDatabase_Impl.this.mCallbacks;
                    if (callbacks != null) {
                        int size = callbacks.size();
                        for (int i = 0; i < size; i++) {
                            // Each registered callback must be non-null.
                            Objects.requireNonNull(NotificationsDatabase_Impl.this.mCallbacks.get(i));
                        }
                    }
                }

                @Override
                public void onCreate(SupportSQLiteDatabase db) {
                    List<? extends RoomDatabase.Callback> callbacks = NotificationsDatabase_Impl.this.mCallbacks;
                    if (callbacks != null) {
                        int size = callbacks.size();
                        for (int i = 0; i < size; i++) {
                            // Room runs this after createAllTables, so callbacks can already read
                            // and write both tables.
                            NotificationsDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                        }
                    }
                }

                @Override
                public void onOpen(SupportSQLiteDatabase db) {
                    // The database reference and the invalidation tracker are set before user
                    // callbacks run, so any query a callback makes goes through an initialised
                    // tracker.
                    NotificationsDatabase_Impl.this.mDatabase = db;
                    NotificationsDatabase_Impl.this.internalInitInvalidationTracker(db);
                    List<? extends RoomDatabase.Callback> callbacks = NotificationsDatabase_Impl.this.mCallbacks;
                    if (callbacks != null) {
                        int size = callbacks.size();
                        for (int i = 0; i < size; i++) {
                            NotificationsDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                        }
                    }
                }

                @Override
                public void createAllTables(SupportSQLiteDatabase db) {
                    // The nullable columns here (id, genreId, notificationId) must match the
                    // notNull flags in onValidateSchema, or opening an existing file fails
                    // validation.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `GenreNotificationState` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `genreId` INTEGER, `genreName` TEXT NOT NULL, `lastReadData` INTEGER NOT NULL, `notificationId` INTEGER)");
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookNotificationState` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` TEXT NOT NULL, `bookName` TEXT NOT NULL, `chapterId` TEXT NOT NULL, `chapterName` TEXT NOT NULL, `unlockRequestedDate` TEXT NOT NULL, `dueDate` TEXT NOT NULL)");
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    // Row 42 holds the identity hash; OR REPLACE keeps it to a single row when the
                    // tables are recreated.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f9625df8ecf038a5e326b1f22718d97')");
                }

                @Override
                public void onPreMigrate(SupportSQLiteDatabase db) {
                }

                @Override
                public void onPostMigrate(SupportSQLiteDatabase db) {
                    // Removes any full-text-search sync triggers left behind after a migration.
                    DBUtil.dropFtsSyncTriggers(db);
                }

                @Override
                public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                    HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
                    // Column arguments are name, SQL type, notNull, primary-key position, default
                    // and origin; id reads back as nullable with position 1 because its INTEGER
                    // PRIMARY KEY AUTOINCREMENT declaration has no NOT NULL.
                    columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                    columns.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
                    columns.put("genreId", new TableInfo.Column("genreId", "INTEGER", false, 0, null, 1));
                    columns.put("genreName", new TableInfo.Column("genreName", "TEXT", true, 0, null, 1));
                    columns.put("lastReadData", new TableInfo.Column("lastReadData", "INTEGER", true, 0, null, 1));
                    columns.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", false, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                    HashSet<TableInfo.Index> indices = new HashSet<>(0);
                    TableInfo expected = new TableInfo("GenreNotificationState", columns, foreignKeys, indices);
                    TableInfo existing = TableInfo.read(db, "GenreNotificationState");
                    // The first mismatching table ends validation, so BookNotificationState is not
                    // checked when GenreNotificationState already differs.
                    if (!expected.equals(existing)) {
                        return new RoomOpenHelper.ValidationResult(false, "GenreNotificationState(gm.passion.app.models.entity.GenreNotificationState).\n Expected:\n" + expected + "\n Found:\n" + existing);
                    }
                    HashMap<String, TableInfo.Column> columns1 = new HashMap<>(7);
                    columns1.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                    // All six non-key columns of this table are TEXT NOT NULL, including bookId,
                    // which is INTEGER in the other table.
                    for (String text : new String[] {"bookId", "bookName", "chapterId", "chapterName", "unlockRequestedDate", "dueDate"}) {
                        columns1.put(text, new TableInfo.Column(text, "TEXT", true, 0, null, 1));
                    }
                    TableInfo expected1 = new TableInfo("BookNotificationState", columns1, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                    TableInfo existing1 = TableInfo.read(db, "BookNotificationState");
                    if (!expected1.equals(existing1)) {
                        return new RoomOpenHelper.ValidationResult(false, "BookNotificationState(gm.passion.app.models.entity.BookNotificationState).\n Expected:\n" + expected1 + "\n Found:\n" + existing1);
                    }
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            },
            "4f9625df8ecf038a5e326b1f22718d97",
            "4f9625df8ecf038a5e326b1f22718d97"
        );
        Context context = configuration.context;
        String name = configuration.name;
        // A null context is rejected here before the factory ever sees the configuration.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only these two tables are observed; no FTS shadow tables or views need mapping.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "GenreNotificationState", "BookNotificationState");
    }

    @Override
    public void clearAllTables() {
        // Deleting and vacuuming are blocking disk work, so a call from the main thread fails
        // here.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            db.execSQL("DELETE FROM `GenreNotificationState`");
            db.execSQL("DELETE FROM `BookNotificationState`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint runs even if the deletes threw; VACUUM is skipped while a
            // transaction is still open because SQLite refuses it inside one, for example when
            // this method is called within an outer transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // The DAO needs no type converters, hence the empty list.
        map.put(ChaptersNotificationDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public ChaptersNotificationDao chaptersNotificationDao() {
        // Double-checked locking: once the DAO exists, this fast path skips the lock, and the
        // second null check inside the lock stops two threads from each building one.
        if (chaptersNotificationDao != null) {
            return chaptersNotificationDao;
        } else {
            synchronized (this) {
                if (chaptersNotificationDao == null) {
                    chaptersNotificationDao = new ChaptersNotificationDao_Impl(this);
                }
                return chaptersNotificationDao;
            }
        }
    }
}
