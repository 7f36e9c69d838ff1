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

import dao.AdditionalSelectionDao;
import dao.SelectionDao;
import dao.SelectionDao_Impl;
import dao.UserSelectionDao;
import dao.UserSelectionDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete selections database holding three tables, each validated separately on open.
 */
public final class UserSelectionsDatabase_Impl extends UserSelectionsDatabase {
    /**
     * Both DAO fields are volatile so a lazily created DAO is seen fully built by other threads.
     */
    public volatile UserSelectionDao userSelectionDao;

    public volatile SelectionDao selectionDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(
            configuration,
            new RoomOpenHelper.Delegate(3) {
                @Override
                public void dropAllTables(SupportSQLiteDatabase db) {
                    // All three tables are dropped, so anything that calls this loses every saved
                    // genre, book and chapter.
                    db.execSQL("DROP TABLE IF EXISTS `MyGenre`");
                    db.execSQL("DROP TABLE IF EXISTS `MyBook`");
                    db.execSQL("DROP TABLE IF EXISTS `MyChapter`");
                    List<RoomDatabase.Callback> callbacks = UserSelectionsDatabase_Impl.this.mCallbacks;
                    if (callbacks != null) {
                        int size = callbacks.size();
                        for (int i = 0; i < size; i++) {
                            // Each registered callback must be non-null.
                            Objects.requireNonNull(UserSelectionsDatabase_Impl.this.mCallbacks.get(i));
                        }
                    }
                }

                @Override
                public void onCreate(SupportSQLiteDatabase db) {
                    List<RoomDatabase.Callback> callbacks = UserSelectionsDatabase_Impl.this.mCallbacks;
                    if (callbacks != null) {
                        int size = callbacks.size();
                        for (int i = 0; i < size; i++) {
                            UserSelectionsDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                        }
                    }
                }

                @Override
                public void onOpen(SupportSQLiteDatabase db) {
                    // Handle and tracker are assigned before callbacks run so callback queries see
                    // a ready database.
                    UserSelectionsDatabase_Impl.this.mDatabase = db;
                    UserSelectionsDatabase_Impl.this.internalInitInvalidationTracker(db);
                    List<RoomDatabase.Callback> callbacks = UserSelectionsDatabase_Impl.this.mCallbacks;
                    if (callbacks != null) {
                        int size = callbacks.size();
                        for (int i = 0; i < size; i++) {
                            UserSelectionsDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                        }
                    }
                }

                @Override
                public void createAllTables(SupportSQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `MyGenre` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `genreId` TEXT NOT NULL, `favorite` INTEGER NOT NULL)");
                    db.execSQL("CREATE TABLE IF NOT EXISTS `MyBook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `isInReadLater` INTEGER, `isFavorite` INTEGER NOT NULL, `totalChapters` INTEGER NOT NULL, `isInMyBooks` INTEGER NOT NULL, `lastChapterId` TEXT, `lastChapterScrollPosition` INTEGER, `totalBookProgress` INTEGER)");
                    // `index` is a keyword in SQL and must stay quoted in every statement that
                    // names this column.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `MyChapter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `chapterId` TEXT NOT NULL, `scrollPosition` INTEGER NOT NULL, `pagePosition` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `index` INTEGER NOT NULL)");
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    // Must match the identity hash given to the open helper below, or the stored
                    // database is treated as a different schema.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3e4cefde7f7767cdda2a5d8889fc1da')");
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
                    // Tables are checked in order MyGenre, MyBook, MyChapter; the first mismatch
                    // is returned and later tables go unchecked.
                    HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
                    columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                    columns.put("genreId", new TableInfo.Column("genreId", "TEXT", true, 0, null, 1));
                    columns.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                    HashSet<TableInfo.Index> indices = new HashSet<>(0);
                    TableInfo expected = new TableInfo("MyGenre", columns, foreignKeys, indices);
                    TableInfo existing = TableInfo.read(db, "MyGenre");
                    if (!expected.equals(existing)) {
                        return new RoomOpenHelper.ValidationResult(false, "MyGenre(gm.passion.app.models.MyGenre).\n Expected:\n" + expected + "\n Found:\n" + existing);
                    }
                    // Nine entries, one per MyBook column; nullable columns such as isInReadLater
                    // and lastChapterId carry a false not-null flag to match the CREATE TABLE.
                    HashMap<String, TableInfo.Column> columns1 = new HashMap<>(9);
                    columns1.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                    columns1.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
                    columns1.put("isInReadLater", new TableInfo.Column("isInReadLater", "INTEGER", false, 0, null, 1));
                    columns1.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                    columns1.put("totalChapters", new TableInfo.Column("totalChapters", "INTEGER", true, 0, null, 1));
                    columns1.put("isInMyBooks", new TableInfo.Column("isInMyBooks", "INTEGER", true, 0, null, 1));
                    columns1.put("lastChapterId", new TableInfo.Column("lastChapterId", "TEXT", false, 0, null, 1));
                    columns1.put("lastChapterScrollPosition", new TableInfo.Column("lastChapterScrollPosition", "INTEGER", false, 0, null, 1));
                    columns1.put("totalBookProgress", new TableInfo.Column("totalBookProgress", "INTEGER", false, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> foreignKeys1 = new HashSet<>(0);
                    HashSet<TableInfo.Index> indices1 = new HashSet<>(0);
                    TableInfo expected1 = new TableInfo("MyBook", columns1, foreignKeys1, indices1);
                    TableInfo existing1 = TableInfo.read(db, "MyBook");
                    if (!expected1.equals(existing1)) {
                        return new RoomOpenHelper.ValidationResult(false, "MyBook(gm.passion.app.models.MyBook).\n Expected:\n" + expected1 + "\n Found:\n" + existing1);
                    }
                    // Eight entries for MyChapter; every column but id is NOT NULL, so each has a
                    // true not-null flag.
                    HashMap<String, TableInfo.Column> columns2 = new HashMap<>(8);
                    columns2.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                    columns2.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
                    columns2.put("chapterId", new TableInfo.Column("chapterId", "TEXT", true, 0, null, 1));
                    columns2.put("scrollPosition", new TableInfo.Column("scrollPosition", "INTEGER", true, 0, null, 1));
                    columns2.put("pagePosition", new TableInfo.Column("pagePosition", "INTEGER", true, 0, null, 1));
                    columns2.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, 1));
                    columns2.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, 1));
                    columns2.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> foreignKeys2 = new HashSet<>(0);
                    HashSet<TableInfo.Index> indices2 = new HashSet<>(0);
                    TableInfo expected2 = new TableInfo("MyChapter", columns2, foreignKeys2, indices2);
                    TableInfo existing2 = TableInfo.read(db, "MyChapter");
                    if (!expected2.equals(existing2)) {
                        return new RoomOpenHelper.ValidationResult(false, "MyChapter(gm.passion.app.models.MyChapter).\n Expected:\n" + expected2 + "\n Found:\n" + existing2);
                    }
                    // Reached only when all three tables match their expected shape.
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            },
            "a3e4cefde7f7767cdda2a5d8889fc1da",
            "f7fee20fa1f84be9be5007e0bb22feac"
        );
        Context context = configuration.context;
        String name = configuration.name;
        // A database cannot be opened without a context, so this fails before the helper is
        // created.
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
        // Each table name here must match one created above, or changes to it will not trigger
        // observers.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "MyGenre", "MyBook", "MyChapter");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // Each DAO is listed with an empty list, meaning none needs type converters.
        map.put(UserSelectionDao.class, Collections.emptyList());
        map.put(SelectionDao.class, Collections.emptyList());
        map.put(AdditionalSelectionDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public UserSelectionDao userSelectionDao() {
        if (userSelectionDao != null) {
            return userSelectionDao;
        } else {
            synchronized (this) {
                // Rechecked inside the lock so concurrent first calls share a single DAO instance.
                if (userSelectionDao == null) {
                    userSelectionDao = new UserSelectionDao_Impl(this);
                }
                return userSelectionDao;
            }
        }
    }

    @Override
    public SelectionDao selectionDao() {
        if (selectionDao != null) {
            return selectionDao;
        } else {
            synchronized (this) {
                // Same pattern as userSelectionDao: only the first caller through the lock creates
                // the DAO.
                if (selectionDao == null) {
                    selectionDao = new SelectionDao_Impl(this);
                }
                return selectionDao;
            }
        }
    }
}
