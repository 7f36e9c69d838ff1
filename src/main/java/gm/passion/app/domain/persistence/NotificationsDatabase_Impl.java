package gm.passion.app.domain.persistence;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.NotificationStateDao;
import dao.NotificationStateDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete notifications database: builds the open helper, checks the stored schema and hands out
 * one shared DAO.
 */
public final class NotificationsDatabase_Impl extends NotificationsDatabase {
    /**
     * Volatile so a DAO published by one thread is seen fully built by others without taking the
     * lock.
     */
    public volatile NotificationStateDao notificationStateDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(
            configuration,
            new RoomOpenHelper.Delegate(1) {
                @Override
                public void dropAllTables(SupportSQLiteDatabase db) {
                    db.execSQL("DROP TABLE IF EXISTS `GenreNotificationState`");
                    List<RoomDatabase.Callback> callbacks = NotificationsDatabase_Impl.this.mCallbacks;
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
                    List<RoomDatabase.Callback> callbacks = NotificationsDatabase_Impl.this.mCallbacks;
                    if (callbacks != null) {
                        int size = callbacks.size();
                        for (int i = 0; i < size; i++) {
                            NotificationsDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                        }
                    }
                }

                @Override
                public void onOpen(SupportSQLiteDatabase db) {
                    // The database handle and invalidation tracker are set before callbacks run,
                    // so a callback that queries through this instance finds them ready.
                    NotificationsDatabase_Impl.this.mDatabase = db;
                    NotificationsDatabase_Impl.this.internalInitInvalidationTracker(db);
                    List<RoomDatabase.Callback> callbacks = NotificationsDatabase_Impl.this.mCallbacks;
                    if (callbacks != null) {
                        int size = callbacks.size();
                        for (int i = 0; i < size; i++) {
                            NotificationsDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                        }
                    }
                }

                @Override
                public void createAllTables(SupportSQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `GenreNotificationState` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `genreId` INTEGER, `genreName` TEXT NOT NULL, `lastReadData` INTEGER NOT NULL, `notificationId` INTEGER)");
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    // Must equal the identity hash passed to the open helper below; Room compares
                    // the stored row against it on open.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9bdd10c8cf7d9362710f56a74064252c')");
                }

                @Override
                public void onPreMigrate(SupportSQLiteDatabase db) {
                }

                @Override
                public void onPostMigrate(SupportSQLiteDatabase db) {
                    DBUtil.dropFtsSyncTriggers(db);
                }

                @Override
                public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                    // The expected shape must mirror the CREATE TABLE above, or a database just
                    // created here fails validation on open.
                    HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
                    // Arguments are name, type, not-null flag, primary-key position (1 for id, 0
                    // otherwise), default and origin.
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
                    // A mismatch returns a failed result naming both shapes instead of opening a
                    // database that disagrees with the entity.
                    if (!expected.equals(existing)) {
                        return new RoomOpenHelper.ValidationResult(false, "GenreNotificationState(gm.passion.app.models.GenreNotificationState).\n Expected:\n" + expected + "\n Found:\n" + existing);
                    }
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            },
            "9bdd10c8cf7d9362710f56a74064252c",
            "9b860794b4a2dc1fd7db9976c9332713"
        );
        Context context = configuration.context;
        String name = configuration.name;
        // Only the context is required; a null name is passed on as is.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false);
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Observers are notified only for the tables listed here; a new table must be added or
        // queries on it will not refresh.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "GenreNotificationState");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // An empty list means this DAO needs no type converters.
        map.put(NotificationStateDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public NotificationStateDao notificationStateDao() {
        if (notificationStateDao != null) {
            return notificationStateDao;
        } else {
            synchronized (this) {
                // Checked again under the lock so two threads racing past the first check still
                // create only one DAO.
                if (notificationStateDao == null) {
                    notificationStateDao = new NotificationStateDao_Impl(this);
                }
                return notificationStateDao;
            }
        }
    }
}
