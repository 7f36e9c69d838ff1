/*
 * Reads and writes ChaptersEntity rows through the SqlDriver that TransacterImpl holds.
 * insertChapters writes a row and then calls notifyQueries, and getChaptersEntityByKey returns a
 * Query whose listeners are registered under the whole table name, not under one key.
 */
package gm.passion.app.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Queries of Chapters.sq: chapter lists cached as text under a key in ChaptersEntity.
 */
public class ChaptersQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Reads columns by position, so it relies on SELECT * yielding key, updated and data in that
   * order; a null in any of them throws at the !!.
   */
  public fun <T : Any> getChaptersEntityByKey(key: String, mapper: (
    key: String,
    updated: Long,
    data_: String,
  ) -> T): Query<T> = GetChaptersEntityByKeyQuery(key) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!
    )
  }

  public fun getChaptersEntityByKey(key: String): Query<ChaptersEntity> =
      getChaptersEntityByKey(key) { key_, updated, data_ ->
    ChaptersEntity(
      key_,
      updated,
      data_
    )
  }

  public fun insertChapters(
    key: String,
    updated: Long,
    data_: String,
  ) {
    driver.execute(-1202336205, """
        |REPLACE INTO ChaptersEntity (key, updated, data) VALUES(?, ?, ?)
        """.trimMargin(), 3, InsertChaptersBinder(key, updated, data_))
    notifyQueries(-1202336205, InsertChaptersNotifier(0))
  }

  public inner class GetChaptersEntityByKeyQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("ChaptersEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ChaptersEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1658066461, """SELECT * FROM ChaptersEntity WHERE key = ?""", mapper, 1) {
      bindString(0, key)
    }

    override fun toString(): String = "Chapters.sq:getChaptersEntityByKey"
  }
}
