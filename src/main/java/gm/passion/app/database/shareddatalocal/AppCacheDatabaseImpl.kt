/*
 * Provides a SQLDelight database over one SqlDriver: the implementation inherits transaction
 * handling from TransacterImpl and exposes three query objects built on that same driver. Its
 * Schema builds the version 4 layout of seven tables on a fresh database, and its migrate step
 * only adds tables that older databases lack. The KClass extension reaches the schema through the
 * public AppCacheDatabase type, so callers never name the internal class.
 */
package gm.passion.app.database.shareddatalocal

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import gm.passion.app.database.AppCacheDatabase
import gm.passion.app.database.BooksQueries
import gm.passion.app.database.ChaptersQueries
import gm.passion.app.database.SectionBooksQueries
import kotlin.reflect.KClass

/**
 * Lets callers write AppCacheDatabase::class.schema to hand the schema to a driver factory.
 */
internal val KClass<AppCacheDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = AppCacheDatabaseImpl.Schema

internal class AppCacheDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver),
  AppCacheDatabase {
  /**
   * All query objects share the driver passed to TransacterImpl, so their statements join any
   * transaction opened through this instance.
   */
  public val chapterLocalQueries: BooksQueries = BooksQueries(driver, 1)

  public val chaptersQueries: ChaptersQueries = ChaptersQueries(driver)

  public val sectionBooksQueries: SectionBooksQueries = SectionBooksQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // migrate only checks oldVersion <= 2 and oldVersion <= 3, so a database already at version 4
    // runs no statements.
    override val version: Long
      get() = 4L

    // The layout built here must match what migrate produces, because both the
    // ChapterLocalEntityAdapter and ChapterReadEntity statements are repeated in the upgrade
    // branches below.
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null,
          """
          |CREATE TABLE BookLocalEntity(
          |  localId INTEGER PRIMARY KEY AUTOINCREMENT,
          |  id INTEGER NOT NULL,
          |  userId TEXT NOT NULL,
          |  subCategoryId INTEGER NOT NULL,
          |  type INTEGER NOT NULL,
          |  cover TEXT NOT NULL,
          |  title TEXT NOT NULL,
          |  desc TEXT,
          |  offerTitle TEXT,
          |  offerDescription TEXT,
          |  webInfoShowOrder INTEGER
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE BookStateEntity(
          |  bookId INTEGER NOT NULL,
          |  subCategoryId INTEGER NOT NULL,
          |  chapterActualId INTEGER NOT NULL,
          |  chapterId TEXT,
          |  negativeMarks INTEGER,
          |  totalMarks INTEGER
          |)
          """.trimMargin(), 0)
      // ChapterLocalEntity, SectionBooksEntity and ChaptersEntity share the same key, updated and
      // data shape: one text payload per unique key plus a numeric update value.
      driver.execute(null,
          """
          |CREATE TABLE ChapterLocalEntity(
          |  key TEXT NOT NULL PRIMARY KEY,
          |  updated INTEGER NOT NULL,
          |  data TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // chapterId alone is the primary key, so the table holds one read-status row per chapter id,
      // whichever book or sub-category it belongs to.
      driver.execute(null,
          """
          |CREATE TABLE ChapterReadEntity(
          |  bookId TEXT NOT NULL,
          |  subCatId TEXT NOT NULL,
          |  chapterId TEXT NOT NULL,
          |  readStatus INTEGER NOT NULL DEFAULT 0,
          |  PRIMARY KEY(chapterId)
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE ChapterLocalEntityAdapter(
          |  actualChapterId INTEGER PRIMARY KEY AUTOINCREMENT,
          |  id INTEGER NOT NULL,
          |  bookLocalId INTEGER,
          |  sectionId INTEGER NOT NULL,
          |  title TEXT NOT NULL,
          |  description TEXT,
          |  createdAt INTEGER,
          |  webInfoShowOrder INTEGER,
          |  FOREIGN KEY(bookLocalId) REFERENCES BookLocalEntity(id)
          |  ON DELETE CASCADE ON UPDATE CASCADE
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE SectionBooksEntity(
          |  key TEXT NOT NULL PRIMARY KEY,
          |  updated INTEGER NOT NULL,
          |  data TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE ChaptersEntity(
          |  key TEXT NOT NULL PRIMARY KEY,
          |  updated INTEGER NOT NULL,
          |  data TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // For example, oldVersion 2 runs both blocks, while oldVersion 3 runs only the second one.
      // IF NOT EXISTS leaves a table that is already present untouched.
      if (oldVersion <= 2) {
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS ChapterLocalEntityAdapter(
            |  actualChapterId INTEGER PRIMARY KEY AUTOINCREMENT,
            |  id INTEGER NOT NULL,
            |  bookLocalId INTEGER,
            |  sectionId INTEGER NOT NULL,
            |  title TEXT NOT NULL,
            |  description TEXT,
            |  createdAt INTEGER,
            |  webInfoShowOrder INTEGER,
            |  FOREIGN KEY(bookLocalId) REFERENCES BookLocalEntity(id)
            |  ON DELETE CASCADE ON UPDATE CASCADE
            |)
            """.trimMargin(), 0)
      }

      // ChapterReadEntity is created here for databases older than version 4, with the same
      // columns that create uses.
      if (oldVersion <= 3) {
        driver.execute(
                  null,
                  """
                  |CREATE TABLE IF NOT EXISTS ChapterReadEntity(
                  |  bookId TEXT NOT NULL,
                  |  subCatId TEXT NOT NULL,
                  |  chapterId TEXT NOT NULL,
                  |  readStatus INTEGER NOT NULL DEFAULT 0,
                  |  PRIMARY KEY(chapterId)
                  |)
                  """.trimMargin(),
                  0
              )
      }
      return QueryResult.Unit
    }
  }
}
