/*
 * Each public field is a Migration from one schema version to the next, built by the private
 * migration helper, which runs its SQL strings one by one against the database it is handed. The
 * steps only create tables, add columns or add an index; none drops or rewrites data. Existing
 * rows therefore keep their values, and each added nullable column starts as NULL for them.
 */
package gm.passion.app.data.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema steps of the user selections database (UserSelectionsRepo). Version 3 holds MyGenre,
 * MyBook and MyChapter; each later step adds the columns and tables the entities gained, up to
 * version 17. There is no step from 10 to 11, so a version 10 database is rebuilt empty.
 */
object Migrations {
    @JvmField
    val MIGRATION_1_2 = migration(1, 2,
        "CREATE TABLE IF NOT EXISTS `MyGenre` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `genreId` TEXT NOT NULL, `favorite` INTEGER NOT NULL)")

    @JvmField
    val MIGRATION_2_3 = migration(2, 3,
        "CREATE TABLE IF NOT EXISTS `MyChapter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `chapterId` TEXT NOT NULL, `scrollPosition` INTEGER NOT NULL, `pagePosition` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `index` INTEGER NOT NULL)")

    @JvmField
    val MIGRATION_3_4 = migration(3, 4,
        "CREATE TABLE IF NOT EXISTS `Localization` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `localizationId` TEXT NOT NULL, `locale` TEXT NOT NULL, `sections` TEXT NOT NULL)")

    @JvmField
    val MIGRATION_4_5 = migration(4, 5,
        "ALTER TABLE `MyBook` ADD COLUMN `uid` TEXT",
        "ALTER TABLE `MyChapter` ADD COLUMN `bookUid` TEXT")

    @JvmField
    val MIGRATION_5_6 = migration(5, 6, "ALTER TABLE `MyBook` ADD COLUMN `timestampUnlockChapter` INTEGER")

    /**
     * SQLite accepts a NOT NULL column in ADD COLUMN only with a non-null default, so DEFAULT 0 is
     * required here and gives every existing chapter the value 0.
     */
    @JvmField
    val MIGRATION_6_7 = migration(6, 7,
        "ALTER TABLE `MyChapter` ADD COLUMN `isBannerAdClaimed` INTEGER NOT NULL DEFAULT 0")

    @JvmField
    val MIGRATION_7_8 = migration(7, 8, "ALTER TABLE `MyChapter` ADD COLUMN `unlockType` TEXT")

    @JvmField
    val MIGRATION_8_9 = migration(8, 9, "ALTER TABLE `MyBook` ADD COLUMN `isReminderSet` INTEGER")

    @JvmField
    val MIGRATION_9_10 = migration(9, 10,
        "ALTER TABLE `MyChapter` ADD COLUMN `isSentUnlockActionToAnalytic` INTEGER")

    /**
     * The unique index on bookId makes a second row with the same bookId conflict, which is what
     * lets a replace-style insert swap out the old row. SQLite treats NULLs as distinct, so
     * several rows with a NULL bookId can coexist.
     */
    @JvmField
    val MIGRATION_11_12 = migration(11, 12,
        "CREATE TABLE IF NOT EXISTS `Book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` TEXT, `name` TEXT, `summary` TEXT, `views` TEXT, `likes` TEXT, `coverUrl` TEXT, `fullCover` TEXT, `recommendedBooks` TEXT, `genreList` TEXT, `tagsFull` TEXT, `availableLanguages` TEXT, `releaseDate` TEXT, `limitedStartDate` TEXT, `limitedEndDate` TEXT, `premiumType` TEXT, `updatedAt` INTEGER, `locale` TEXT, `author_userId` TEXT, `author_id` INTEGER, `author_name` TEXT, `author_description` TEXT, `author_photoPath` TEXT, `series_seriesId` TEXT, `series_title` TEXT, `language_languageId` TEXT, `language_locale` TEXT, `language_name` TEXT)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_Book_bookId` ON `Book` (`bookId`)")

    @JvmField
    val MIGRATION_12_13 = migration(12, 13,
        "ALTER TABLE `MyBook` ADD COLUMN `isLiked` INTEGER",
        "ALTER TABLE `MyBook` ADD COLUMN `isLikeDismissed` INTEGER")

    @JvmField
    val MIGRATION_13_14 = migration(13, 14, "ALTER TABLE `MyBook` ADD COLUMN `openDateTimestamp` INTEGER")

    @JvmField
    val MIGRATION_14_15 = migration(14, 15, "ALTER TABLE `MyChapter` ADD COLUMN `maxScrollProgress` REAL")

    /**
     * The four statements run in the order given, and one that throws stops the ones after it.
     */
    @JvmField
    val MIGRATION_15_16 = migration(15, 16,
        "ALTER TABLE `MyBook` ADD COLUMN `lastListenChapterId` TEXT",
        "ALTER TABLE `MyBook` ADD COLUMN `listenProgress` INTEGER",
        "ALTER TABLE `MyBook` ADD COLUMN `lastListenChapterDuration` INTEGER",
        "ALTER TABLE `MyChapter` ADD COLUMN `listenProgress` INTEGER")

    @JvmField
    val MIGRATION_16_17 = migration(16, 17, "ALTER TABLE `MyBook` ADD COLUMN `isLastOpenedAudio` INTEGER")

    private fun migration(startVersion: Int, endVersion: Int, vararg statements: String) =
        object : Migration(startVersion, endVersion) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // execSQL runs a single statement, which is why the multi-statement steps pass
                // each statement as its own string.
                statements.forEach { db.execSQL(it) }
            }
        }
}
