/*
 * Defines the five-table selections database. Its open helper's delegate creates MyGenre, MyBook,
 * MyChapter, Localization and Book plus a single identity-hash row, checks each table's live shape
 * against an expected copy on open, and runs registered callbacks on create and open. The onOpen
 * step stores the database handle and starts the invalidation tracker, whose table list in
 * createInvalidationTracker decides which changes reach observers. Four DAOs are created lazily
 * against this same instance and then reused, so they share its open helper and transactions.
 * clearAllTables empties every table in one transaction and must be called off the main thread.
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

import gm.passion.app.books.BooksDao_Impl;
import gm.passion.app.domain.dao.MyBookDao;
import gm.passion.app.domain.dao.MyBookDao_Impl;
import gm.passion.app.domain.dao.MyChapterDao;
import gm.passion.app.domain.dao.MyChapterDao_Impl;
import gm.passion.app.sections.SectionsDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete selections database holding five tables, each validated separately on open.
 */
public final class UserSelectionsDatabase_Impl extends UserSelectionsDatabase {
    /**
     * Every DAO field is volatile so a lazily created DAO is seen fully built by other threads.
     */
    public volatile MyBookDao myBookDao;

    /**
     * Filled in on the first call to myChapterDao() and reused afterwards.
     */
    public volatile MyChapterDao myChapterDao;

    /**
     * Declared as the concrete SectionsDao_Impl rather than an interface, so the accessor and the
     * converter map both name that class.
     */
    public volatile SectionsDao_Impl sectionsDao;

    /**
     * Like sectionsDao, typed as the concrete implementation and filled in by booksDao() on first
     * use.
     */
    public volatile BooksDao_Impl booksDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 17, and the helper is given the same hash twice, as
        // identity and legacy hash. Both must equal the value createAllTables writes into
        // room_master_table, or an existing file is not accepted as this schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(
            configuration,
            new RoomOpenHelper.Delegate(17) {
                // Drops the same five tables that createAllTables makes; unlike onCreate and
                // onOpen, it calls no callback method.
                @Override
                public void dropAllTables(SupportSQLiteDatabase db) {
                    // All tables are dropped, so anything that calls this loses every saved
                    // genre, book, chapter and cached localization.
                    db.execSQL("DROP TABLE IF EXISTS `MyGenre`");
                    db.execSQL("DROP TABLE IF EXISTS `MyBook`");
                    db.execSQL("DROP TABLE IF EXISTS `MyChapter`");
                    db.execSQL("DROP TABLE IF EXISTS `Localization`");
                    // Dropping Book also removes its unique index on bookId, since SQLite drops a
                    // table's indices along with it.
                    db.execSQL("DROP TABLE IF EXISTS `Book`");
                    // The loop only checks that each entry is non-null; the dropped database is
                    // passed to no callback.
                    List<? extends RoomDatabase.Callback> callbacks = UserSelectionsDatabase_Impl.this.mCallbacks;
                    if (callbacks != null) {
                        int size = callbacks.size();
                        for (int i = 0; i < size; i++) {
                            // Each registered callback must be non-null.
                            Objects.requireNonNull(UserSelectionsDatabase_Impl.this.mCallbacks.get(i));
                        }
                    }
                }

                // Each callback's onCreate receives the new database in list order; when the list
                // is null nothing runs.
                @Override
                public void onCreate(SupportSQLiteDatabase db) {
                    List<? extends RoomDatabase.Callback> callbacks = UserSelectionsDatabase_Impl.this.mCallbacks;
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
                    // Starts change tracking on the tables named in createInvalidationTracker, so
                    // that writes to those tables can later be reported to observers.
                    UserSelectionsDatabase_Impl.this.internalInitInvalidationTracker(db);
                    List<? extends RoomDatabase.Callback> callbacks = UserSelectionsDatabase_Impl.this.mCallbacks;
                    if (callbacks != null) {
                        int size = callbacks.size();
                        for (int i = 0; i < size; i++) {
                            UserSelectionsDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                        }
                    }
                }

                // Every statement uses IF NOT EXISTS, so running this against a file that already
                // holds some of the tables creates only the missing ones and does not fail.
                @Override
                public void createAllTables(SupportSQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `MyGenre` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `genreId` TEXT NOT NULL, `favorite` INTEGER NOT NULL)");
                    // Only id, bookId, isFavorite, totalChapters and isInMyBooks are declared NOT
                    // NULL here; every other MyBook column accepts NULL, and onValidateSchema must
                    // keep the same flags.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `MyBook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `isInReadLater` INTEGER, `isFavorite` INTEGER NOT NULL, `isLiked` INTEGER, `isLikeDismissed` INTEGER, `totalChapters` INTEGER NOT NULL, `isInMyBooks` INTEGER NOT NULL, `lastChapterId` TEXT, `lastChapterScrollPosition` INTEGER, `totalBookProgress` INTEGER, `uid` TEXT, `timestampUnlockChapter` INTEGER, `isReminderSet` INTEGER, `openDateTimestamp` INTEGER, `lastListenChapterId` TEXT, `listenProgress` INTEGER, `lastListenChapterDuration` INTEGER, `isLastOpenedAudio` INTEGER)");
                    // `index` is a keyword in SQL and must stay quoted in every statement that
                    // names this column.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `MyChapter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `bookUid` TEXT, `chapterId` TEXT NOT NULL, `scrollPosition` INTEGER NOT NULL, `pagePosition` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `index` INTEGER NOT NULL, `isBannerAdClaimed` INTEGER NOT NULL DEFAULT 0, `unlockType` TEXT, `isSentUnlockActionToAnalytic` INTEGER, `maxScrollProgress` REAL, `listenProgress` INTEGER)");
                    // All three data columns of Localization are NOT NULL, so an insert with a
                    // null localizationId, locale or sections value fails.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Localization` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `localizationId` TEXT NOT NULL, `locale` TEXT NOT NULL, `sections` TEXT NOT NULL)");
                    // No Book column besides the key is NOT NULL, not even bookId, which the next
                    // statement indexes.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` TEXT, `name` TEXT, `summary` TEXT, `views` TEXT, `likes` TEXT, `coverUrl` TEXT, `fullCover` TEXT, `recommendedBooks` TEXT, `genreList` TEXT, `tagsFull` TEXT, `availableLanguages` TEXT, `releaseDate` TEXT, `limitedStartDate` TEXT, `limitedEndDate` TEXT, `premiumType` TEXT, `updatedAt` INTEGER, `locale` TEXT, `author_userId` TEXT, `author_id` INTEGER, `author_name` TEXT, `author_description` TEXT, `author_photoPath` TEXT, `series_seriesId` TEXT, `series_title` TEXT, `language_languageId` TEXT, `language_locale` TEXT, `language_name` TEXT)");
                    // The unique index rejects a second row with the same bookId; because SQLite
                    // treats NULLs as distinct in unique indexes, several rows with a null bookId
                    // are still allowed.
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Book_bookId` ON `Book` (`bookId`)");
                    // The master table holds one row with key 42, which the INSERT OR REPLACE
                    // below overwrites rather than duplicates.
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    // Must match the identity hash given to the open helper below, or the stored
                    // database is treated as a different schema.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e13f7f67b0cdcd31209b172d0b7e9514')");
                }

                // Nothing runs before migrations for this schema.
                @Override
                public void onPreMigrate(SupportSQLiteDatabase db) {
                }

                @Override
                public void onPostMigrate(SupportSQLiteDatabase db) {
                    // Removes full-text-search sync triggers that migrations may leave behind;
                    // createAllTables itself makes no FTS table.
                    DBUtil.dropFtsSyncTriggers(db);
                }

                @Override
                public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                    // Tables are checked in order MyGenre, MyBook, MyChapter, Localization, Book;
                    // the first mismatch is returned and later tables go unchecked.
                    HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
                    // id is expected as nullable because SQLite reports an INTEGER PRIMARY KEY
                    // column declared without NOT NULL as notnull 0; marking it true here would
                    // fail against the created table.
                    columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                    columns.put("genreId", new TableInfo.Column("genreId", "TEXT", true, 0, null, 1));
                    columns.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                    HashSet<TableInfo.Index> indices = new HashSet<>(0);
                    TableInfo expected = new TableInfo("MyGenre", columns, foreignKeys, indices);
                    // TableInfo.read takes the columns, foreign keys and indices from the open
                    // database; a table absent from the file comes back with no columns and so
                    // fails the comparison below.
                    TableInfo existing = TableInfo.read(db, "MyGenre");
                    if (!expected.equals(existing)) {
                        // The message carries the table name, its entity class, and both the
                        // expected and the found shape for the caller to report.
                        return new RoomOpenHelper.ValidationResult(false, "MyGenre(gm.passion.app.models.entity.MyGenre).\n Expected:\n" + expected + "\n Found:\n" + existing);
                    }
                    // One entry per MyBook column; nullable columns such as isInReadLater and
                    // lastChapterId carry a false not-null flag to match the CREATE TABLE.
                    HashMap<String, TableInfo.Column> columns1 = new HashMap<>(19);
                    columns1.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                    columns1.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
                    columns1.put("isInReadLater", new TableInfo.Column("isInReadLater", "INTEGER", false, 0, null, 1));
                    columns1.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                    columns1.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", false, 0, null, 1));
                    columns1.put("isLikeDismissed", new TableInfo.Column("isLikeDismissed", "INTEGER", false, 0, null, 1));
                    columns1.put("totalChapters", new TableInfo.Column("totalChapters", "INTEGER", true, 0, null, 1));
                    columns1.put("isInMyBooks", new TableInfo.Column("isInMyBooks", "INTEGER", true, 0, null, 1));
                    columns1.put("lastChapterId", new TableInfo.Column("lastChapterId", "TEXT", false, 0, null, 1));
                    columns1.put("lastChapterScrollPosition", new TableInfo.Column("lastChapterScrollPosition", "INTEGER", false, 0, null, 1));
                    columns1.put("totalBookProgress", new TableInfo.Column("totalBookProgress", "INTEGER", false, 0, null, 1));
                    columns1.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
                    columns1.put("timestampUnlockChapter", new TableInfo.Column("timestampUnlockChapter", "INTEGER", false, 0, null, 1));
                    columns1.put("isReminderSet", new TableInfo.Column("isReminderSet", "INTEGER", false, 0, null, 1));
                    columns1.put("openDateTimestamp", new TableInfo.Column("openDateTimestamp", "INTEGER", false, 0, null, 1));
                    columns1.put("lastListenChapterId", new TableInfo.Column("lastListenChapterId", "TEXT", false, 0, null, 1));
                    columns1.put("listenProgress", new TableInfo.Column("listenProgress", "INTEGER", false, 0, null, 1));
                    columns1.put("lastListenChapterDuration", new TableInfo.Column("lastListenChapterDuration", "INTEGER", false, 0, null, 1));
                    // Nineteen entries in all, one for each column of the MyBook CREATE TABLE,
                    // which is why the map is sized at 19.
                    columns1.put("isLastOpenedAudio", new TableInfo.Column("isLastOpenedAudio", "INTEGER", false, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> foreignKeys1 = new HashSet<>(0);
                    // MyBook has no index in createAllTables, so the expected set stays empty;
                    // adding an index to the CREATE statement without adding it here would make
                    // this check fail.
                    HashSet<TableInfo.Index> indices1 = new HashSet<>(0);
                    TableInfo expected1 = new TableInfo("MyBook", columns1, foreignKeys1, indices1);
                    TableInfo existing1 = TableInfo.read(db, "MyBook");
                    if (!expected1.equals(existing1)) {
                        return new RoomOpenHelper.ValidationResult(false, "MyBook(gm.passion.app.models.entity.MyBook).\n Expected:\n" + expected1 + "\n Found:\n" + existing1);
                    }
                    // Fourteen entries for MyChapter; isBannerAdClaimed carries its default of 0.
                    HashMap<String, TableInfo.Column> columns2 = new HashMap<>(14);
                    columns2.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                    columns2.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
                    columns2.put("bookUid", new TableInfo.Column("bookUid", "TEXT", false, 0, null, 1));
                    columns2.put("chapterId", new TableInfo.Column("chapterId", "TEXT", true, 0, null, 1));
                    columns2.put("scrollPosition", new TableInfo.Column("scrollPosition", "INTEGER", true, 0, null, 1));
                    columns2.put("pagePosition", new TableInfo.Column("pagePosition", "INTEGER", true, 0, null, 1));
                    columns2.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, 1));
                    columns2.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, 1));
                    // The key is the bare column name; the backticks in the CREATE TABLE are only
                    // SQL quoting and are not part of the name that TableInfo reads back.
                    columns2.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                    // The default string "0" mirrors DEFAULT 0 in the CREATE TABLE; this is the
                    // only column in the schema with a declared default.
                    columns2.put("isBannerAdClaimed", new TableInfo.Column("isBannerAdClaimed", "INTEGER", true, 0, "0", 1));
                    columns2.put("unlockType", new TableInfo.Column("unlockType", "TEXT", false, 0, null, 1));
                    columns2.put("isSentUnlockActionToAnalytic", new TableInfo.Column("isSentUnlockActionToAnalytic", "INTEGER", false, 0, null, 1));
                    // maxScrollProgress is the only REAL column in the whole schema.
                    columns2.put("maxScrollProgress", new TableInfo.Column("maxScrollProgress", "REAL", false, 0, null, 1));
                    columns2.put("listenProgress", new TableInfo.Column("listenProgress", "INTEGER", false, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> foreignKeys2 = new HashSet<>(0);
                    HashSet<TableInfo.Index> indices2 = new HashSet<>(0);
                    TableInfo expected2 = new TableInfo("MyChapter", columns2, foreignKeys2, indices2);
                    TableInfo existing2 = TableInfo.read(db, "MyChapter");
                    if (!expected2.equals(existing2)) {
                        return new RoomOpenHelper.ValidationResult(false, "MyChapter(gm.passion.app.models.entity.MyChapter).\n Expected:\n" + expected2 + "\n Found:\n" + existing2);
                    }
                    // Localization has four columns; its three data columns are all expected as
                    // not-null, matching the CREATE TABLE.
                    HashMap<String, TableInfo.Column> columns3 = new HashMap<>(4);
                    columns3.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                    columns3.put("localizationId", new TableInfo.Column("localizationId", "TEXT", true, 0, null, 1));
                    columns3.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, 1));
                    columns3.put("sections", new TableInfo.Column("sections", "TEXT", true, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> foreignKeys3 = new HashSet<>(0);
                    HashSet<TableInfo.Index> indices3 = new HashSet<>(0);
                    TableInfo expected3 = new TableInfo("Localization", columns3, foreignKeys3, indices3);
                    TableInfo existing3 = TableInfo.read(db, "Localization");
                    if (!expected3.equals(existing3)) {
                        return new RoomOpenHelper.ValidationResult(false, "Localization(gm.passion.app.models.Localization).\n Expected:\n" + expected3 + "\n Found:\n" + existing3);
                    }
                    // The embedded author, series and language columns are nullable, so a book
                    // without them stores NULL in each.
                    HashMap<String, TableInfo.Column> columns4 = new HashMap<>(28);
                    columns4.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                    // This loop adds twenty-five TEXT columns. Together with id above and the two
                    // INTEGER columns below, the map holds 28 entries, one per column of the Book
                    // CREATE TABLE.
                    for (String text : new String[] {"bookId", "name", "summary", "views", "likes", "coverUrl", "fullCover", "recommendedBooks", "genreList", "tagsFull", "availableLanguages", "releaseDate", "limitedStartDate", "limitedEndDate", "premiumType", "locale", "author_userId", "author_name", "author_description", "author_photoPath", "series_seriesId", "series_title", "language_languageId", "language_locale", "language_name"}) {
                        columns4.put(text, new TableInfo.Column(text, "TEXT", false, 0, null, 1));
                    }
                    // updatedAt and author_id are the only INTEGER columns besides id, so they are
                    // added outside the TEXT loop.
                    columns4.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                    columns4.put("author_id", new TableInfo.Column("author_id", "INTEGER", false, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> foreignKeys4 = new HashSet<>(0);
                    HashSet<TableInfo.Index> indices4 = new HashSet<>(1);
                    // The expected index is unique, covers bookId ascending, and carries the same
                    // name as the CREATE UNIQUE INDEX; a different name, column or uniqueness flag
                    // makes Book fail validation.
                    indices4.add(new TableInfo.Index("index_Book_bookId", true, Arrays.asList("bookId"), Arrays.asList("ASC")));
                    TableInfo expected4 = new TableInfo("Book", columns4, foreignKeys4, indices4);
                    TableInfo existing4 = TableInfo.read(db, "Book");
                    if (!expected4.equals(existing4)) {
                        return new RoomOpenHelper.ValidationResult(false, "Book(gm.passion.app.models.BookLocalDTO).\n Expected:\n" + expected4 + "\n Found:\n" + existing4);
                    }
                    // Reached only when every table matches its expected shape.
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            },
            "e13f7f67b0cdcd31209b172d0b7e9514",
            "e13f7f67b0cdcd31209b172d0b7e9514"
        );
        Context context = configuration.context;
        // In the support library configuration, a null name opens an in-memory database instead of
        // a file.
        String name = configuration.name;
        // A database cannot be opened without a context, so this fails before the helper is
        // created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
        // The helper itself comes from the factory held by the configuration, so which SQLite
        // implementation opens the file is decided wherever the configuration was built.
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Each table name here must match one created above, or changes to it will not trigger
        // observers.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "MyGenre", "MyBook", "MyChapter", "Localization", "Book");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction; if any fails partway, the transaction ends
            // without being marked successful and no table is emptied.
            super.beginTransaction();
            // No table declares a foreign key, so the order of these deletes does not matter.
            db.execSQL("DELETE FROM `MyGenre`");
            db.execSQL("DELETE FROM `MyBook`");
            db.execSQL("DELETE FROM `MyChapter`");
            db.execSQL("DELETE FROM `Localization`");
            db.execSQL("DELETE FROM `Book`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call happens
            // within an outer transaction that is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keys are DAO classes, and each value lists the type converters that DAO requires.
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // Each DAO is listed with an empty list, meaning none needs a provided type converter.
        map.put(MyBookDao.class, Collections.emptyList());
        map.put(MyChapterDao.class, Collections.emptyList());
        // The sections and books DAOs are keyed by their concrete classes, matching how their
        // fields and accessors are typed.
        map.put(SectionsDao_Impl.class, Collections.emptyList());
        map.put(BooksDao_Impl.class, Collections.emptyList());
        return map;
    }

    @Override
    public MyBookDao myBookDao() {
        // The fast path reads the volatile field without locking; once the field is set, later
        // calls return that stored DAO.
        if (myBookDao != null) {
            return myBookDao;
        } else {
            synchronized (this) {
                // Rechecked inside the lock so concurrent first calls share a single DAO instance.
                if (myBookDao == null) {
                    myBookDao = new MyBookDao_Impl(this);
                }
                return myBookDao;
            }
        }
    }

    @Override
    public MyChapterDao myChapterDao() {
        if (myChapterDao != null) {
            return myChapterDao;
        } else {
            synchronized (this) {
                // Same pattern as myBookDao: only the first caller through the lock creates the
                // DAO.
                if (myChapterDao == null) {
                    myChapterDao = new MyChapterDao_Impl(this);
                }
                return myChapterDao;
            }
        }
    }

    /**
     * Same double-checked creation as myBookDao, but it returns the concrete SectionsDao_Impl.
     */
    @Override
    public SectionsDao_Impl sectionsDao() {
        if (sectionsDao != null) {
            return sectionsDao;
        } else {
            synchronized (this) {
                if (sectionsDao == null) {
                    sectionsDao = new SectionsDao_Impl(this);
                }
                return sectionsDao;
            }
        }
    }

    /**
     * Follows the same pattern. Every lazily built DAO locks on this database object, so first
     * calls to different accessors also wait on one another.
     */
    @Override
    public BooksDao_Impl booksDao() {
        if (booksDao != null) {
            return booksDao;
        } else {
            synchronized (this) {
                if (booksDao == null) {
                    booksDao = new BooksDao_Impl(this);
                }
                return booksDao;
            }
        }
    }
}
