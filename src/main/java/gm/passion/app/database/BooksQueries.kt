package gm.passion.app.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class BooksQueries(
    driver: SqlDriver,
    private val id: Int,
) : TransacterImpl(driver) {

  /**
   * Reads the row under key from the table this instance's id selects, built as that table's
   * entity type.
   */
  public fun getChaptersEntityByKey(key: String): Query<Any> = GetChaptersEntityByKeyQuery(id, key,
      GetChaptersEntityByKeyCursorMapper(GetChaptersEntityByKeyRowFactory(id)))

  /**
   * Writes the row under key into the table this instance's id selects (0 ChaptersEntity,
   * 1 ChapterLocalEntity, else SectionBooksEntity), replacing one with the same key.
   */
  public fun insertChapters(
    key: String,
    updated: Long,
    data_: String,
  ) {
    val table = when (id) {
      0 -> "ChaptersEntity"
      1 -> "ChapterLocalEntity"
      else -> "SectionBooksEntity"
    }
    driver.execute(null, "REPLACE INTO $table (key, updated, data) VALUES(?, ?, ?)", 3,
        InsertChaptersBinder(key, updated, data_))
    notifyQueries(id, InsertChaptersNotifier(id))
  }

  /**
   * One query class serves three tables: id 0, 1 or any other value selects ChaptersEntity,
   * ChapterLocalEntity or SectionBooksEntity throughout.
   */
  @Suppress("UNCHECKED_CAST")
  public inner class GetChaptersEntityByKeyQuery(
    private val id: Int,
    public val key: String,
    mapper: GetChaptersEntityByKeyCursorMapper,
  ) : Query<Any>(mapper as (SqlCursor) -> Any) {
    // Table read by this query, chosen by id the same way as toString()
    private val table: String
      get() = when (id) {
        0 -> "ChaptersEntity"
        1 -> "ChapterLocalEntity"
        else -> "SectionBooksEntity"
      }

    /**
     * Registering under the table name lets any notification emitting that name refresh this
     * query.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener(table, listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener(table, listener = listener)
    }

    /**
     * id doubles as the driver's statement identifier, and 1 is the count of ? placeholders.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(id, """
    |SELECT *
    |FROM $table
    |WHERE key = ?
    """.trimMargin(), mapper, 1) {
          bindString(0, key)
        }

    override fun toString(): String = when (id) {
      0 -> "Chapters.sq:getChaptersEntityByKey"
      1 -> "ChapterLocal.sq:getChapterLocalEntityByKey"
      else -> "SectionBooks.sq:getSectionBooksEntityByKey"
    }
  }
}
