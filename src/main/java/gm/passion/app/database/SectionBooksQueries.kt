/*
 * Gives SQLDelight access to the SectionBooksEntity table through a lookup by key and an
 * insert-or-replace. The lookup returns a Query that maps each row through a caller's lambda or
 * into SectionBooksEntity. The insert notifies listeners registered under that table name so that
 * watching queries refresh.
 */
package gm.passion.app.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class SectionBooksQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun <T : Any> getSectionBooksEntityByKey(
    key: String,
    mapper: (key: String, updated: Long, data_: String) -> T,
  ): Query<T> = GetSectionBooksEntityByKeyQuery(key) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!
    )
  }

  public fun getSectionBooksEntityByKey(key: String): Query<SectionBooksEntity> =
      getSectionBooksEntityByKey(key) { key_, updated, data_ ->
    SectionBooksEntity(
      key_,
      updated,
      data_
    )
  }

  public fun insertSectionBook(
    key: String,
    updated: Long,
    data_: String,
  ) {
    driver.execute(-235636895, """
        |REPLACE INTO SectionBooksEntity (key, updated, data) VALUES(?, ?, ?)
        """.trimMargin(), 3) {
      bindString(0, key)
      bindLong(1, updated)
      bindString(2, data_)
    }
    // Emitting the table name reaches the listeners added through
    // GetSectionBooksEntityByKeyQuery.addListener, telling them that their query results may have
    // changed.
    notifyQueries(-235636895) { emit ->
      emit("SectionBooksEntity")
    }
  }

  private inner class GetSectionBooksEntityByKeyQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("SectionBooksEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("SectionBooksEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(119761527, """SELECT * FROM SectionBooksEntity WHERE key = ?""", mapper, 1) {
      bindString(0, key)
    }

    override fun toString(): String = "SectionBooks.sq:getSectionBooksEntityByKey"
  }
}
