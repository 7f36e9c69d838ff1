/*
 * Writes databases shaped like older app versions straight through SQLite, then opens them through
 * the repos. Room then runs the registered migrations, or rebuilds the database, and checks the
 * result against the current schema. Each test builds the old file at the path Room uses for that
 * name, with its tables, rows and SQLite user version. Then it reads through the current DAOs to
 * show which rows survived and which new columns or tables appeared. Each database is closed at
 * the end.
 */
package gm.passion.app.data.migrations

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import gm.passion.app.domain.presistence.NotificationsRepo
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.models.entity.BookNotificationState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Databases left by older app versions open through the migrations the repos register; Room
 * checks the migrated tables against the current schema on open.
 */
@RunWith(RobolectricTestRunner::class)
class MigrationsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Writes the old database before any repo opens it, so Room finds an existing file and must
     * upgrade it rather than create a new one.
     */
    private fun oldDatabase(name: String, version: Int, vararg statements: String) {
        val file = app.getDatabasePath(name)
        // The app's database folder may not exist yet in a fresh test app, and opening the file
        // would fail without it.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            statements.forEach { db.execSQL(it) }
            // Sets SQLite's user version, which Room reads as the stored schema version to choose
            // the migration path.
            db.version = version
        }
    }

    @Test
    fun notificationsVersion1KeepsItsRowsAndGainsBookNotifications() = runBlocking {
        // Version 1 has only the genre notifications table, plus Room's master table with a stored
        // identity hash.
        oldDatabase(
            "notifications-db", 1,
            "CREATE TABLE `GenreNotificationState` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `genreId` INTEGER, `genreName` TEXT NOT NULL, `lastReadData` INTEGER NOT NULL, `notificationId` INTEGER)",
            "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
            "INSERT INTO room_master_table (id,identity_hash) VALUES(42, '9bdd10c8cf7d9362710f56a74064252c')",
            "INSERT INTO GenreNotificationState (bookId, genreName, lastReadData) VALUES (5, 'Romance', 100)"
        )
        // Opening the database migrates it from version 1 to the current version.
        val db = NotificationsRepo(app).db

        // This insert succeeds only if the migration created the book notifications table.
        db.chaptersNotificationDao().insert(
            BookNotificationState(
                bookId = "b5", bookName = "Five", chapterId = "c1", chapterName = "One",
                unlockRequestedDate = "2024-01-01T10:00", dueDate = "2024-01-01T12:00"
            )
        )

        assertEquals("One", db.chaptersNotificationDao().getById("b5")!!.chapterName)
        // A raw query, because the old genre row is checked as stored, not through a DAO.
        db.openHelper.readableDatabase.query("SELECT genreName FROM GenreNotificationState").use {
            it.moveToFirst()
            assertEquals("Romance", it.getString(0))
        }
        db.close()
    }

    @Test
    fun selectionsVersion11ReachesVersion17WithTheUsersBooksKept() = runBlocking {
        // Version 11 tables with one book and one of its chapters, so the path through every step
        // up to 17 runs on real rows.
        oldDatabase(
            "user-selections-db", 11,
            "CREATE TABLE `MyGenre` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `genreId` TEXT NOT NULL, `favorite` INTEGER NOT NULL)",
            "CREATE TABLE `MyBook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `isInReadLater` INTEGER, `isFavorite` INTEGER NOT NULL, `totalChapters` INTEGER NOT NULL, `isInMyBooks` INTEGER NOT NULL, `lastChapterId` TEXT, `lastChapterScrollPosition` INTEGER, `totalBookProgress` INTEGER, `uid` TEXT, `timestampUnlockChapter` INTEGER, `isReminderSet` INTEGER)",
            "CREATE TABLE `MyChapter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `bookUid` TEXT, `chapterId` TEXT NOT NULL, `scrollPosition` INTEGER NOT NULL, `pagePosition` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `index` INTEGER NOT NULL, `isBannerAdClaimed` INTEGER NOT NULL DEFAULT 0, `unlockType` TEXT, `isSentUnlockActionToAnalytic` INTEGER)",
            "CREATE TABLE `Localization` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `localizationId` TEXT NOT NULL, `locale` TEXT NOT NULL, `sections` TEXT NOT NULL)",
            "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
            "INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'version-11')",
            "INSERT INTO MyBook (bookId, uid, isInReadLater, isFavorite, totalChapters, isInMyBooks, lastChapterId) VALUES (9, 'b9', 1, 0, 12, 1, 'c4')",
            "INSERT INTO MyChapter (bookId, bookUid, chapterId, scrollPosition, pagePosition, finished, locked, `index`) VALUES (9, 'b9', 'c4', 30, 2, 0, 0, 3)"
        )
        val db = UserSelectionsRepo(app).db

        val book = db.myBookDao().getByBookUid("b9")!!
        // The old lastChapterId value comes back as currentChapterId after the migration.
        assertEquals("c4", book.currentChapterId)
        // Columns added by later steps are null for rows from before them.
        assertNull(book.isLastOpenedAudio)
        val chapter = db.myChapterDao().getByChapterId("c4")!!
        assertEquals(30, chapter.scrollPosition)
        // The listening progress did not exist at version 11, so it reads null.
        assertNull(chapter.listenProgress)
        db.close()
    }

    @Test
    fun selectionsVersion10HasNoStepForwardAndIsRebuiltEmpty() = runBlocking {
        // No migration starts at version 10, so the repo's setup drops the old data and the open
        // succeeds on an empty, current schema.
        oldDatabase(
            "user-selections-db", 10,
            "CREATE TABLE `MyBook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL)",
            "INSERT INTO MyBook (bookId) VALUES (9)"
        )
        val db = UserSelectionsRepo(app).db

        // The book inserted at version 10 is gone.
        assertEquals(emptyList<Any>(), db.myBookDao().getAll())
        db.close()
    }
}
