/*
 * Implements ChaptersNotificationDao for BookNotificationState rows on Room. Every read, insert
 * and delete goes through CoroutinesRoom.execute. Lookups and inserts are handed to shared adapter
 * and callable classes, and deletes use SharedSQLiteStatement objects. Those statements are built
 * once in init and reused by every call, so runDelete must acquire one, bind it, run it in a
 * transaction and release it.
 */
package gm.passion.app.domain.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import gm.passion.app.books.BooksDao_Impl
import gm.passion.app.domain.presistence.NotificationsDatabase
import gm.passion.app.models.entity.BookNotificationState
import java.util.concurrent.Callable

class ChaptersNotificationDao_Impl(
  database: NotificationsDatabase,
) : ChaptersNotificationDao {
  /**
   * Kept as RoomDatabase so the callables and runDelete can run queries and open transactions on
   * it.
   */
  val __db: RoomDatabase

  val __insertionAdapterOfBookNotificationState: EntityInsertionAdapter<Any>

  /**
   * Wipes the whole table with no arguments; deleteAll uses it.
   */
  val __preparedStmtOfClearAll: SharedSQLiteStatement

  val __preparedStmtOfDeleteByBookId: SharedSQLiteStatement

  val __preparedStmtOfClearNotification: SharedSQLiteStatement

  init {
    this.__db = database
    this.__insertionAdapterOfBookNotificationState = BooksDao_Impl.EntityInserter(this, database, 1)
    MyBookDeletionOrUpdateAdapter(this, database, 2)
    this.__preparedStmtOfClearAll = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM BookNotificationState"
        return _query
      }
    }
    this.__preparedStmtOfDeleteByBookId = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM BookNotificationState WHERE bookId like '%' || ? || '%'"
        return _query
      }
    }
    // clearNotification binds bookId at index 1, so this statement's query must take exactly one
    // placeholder.
    this.__preparedStmtOfClearNotification = MyChapterDao_Impl.ClearAllStatement(this, database, 2)
  }

  /**
   * Binds bookId to the single placeholder and runs outside a transaction with a cancellation
   * signal, so cancelling the coroutine can abort the query; the callable's result is cast to a
   * nullable state.
   */
  public override suspend fun getById(bookId: String): BookNotificationState? {
    val _sql: String = "SELECT * FROM BookNotificationState WHERE bookId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, bookId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        BooksDao_Impl.TaskCallable(this, _statement, 8)) as BookNotificationState?
  }

  public override suspend fun insert(state: BookNotificationState) {
    // Runs as a write that needs a transaction; the shared callable does the insert with this DAO
    // and the given state.
    CoroutinesRoom.execute(__db, true, BooksDao_Impl.TaskCallable(this, state, 9))
  }

  public override suspend fun deleteWithBookId(bookId: String) {
    CoroutinesRoom.execute(__db, true, BooksDao_Impl.TaskCallable(this, bookId, 10))
  }

  public override suspend fun clearNotification(bookId: String) {
    runDelete(__preparedStmtOfClearNotification) { it.bindString(1, bookId) }
  }

  public override suspend fun deleteAll() {
    runDelete(__preparedStmtOfClearAll) {}
  }

  /**
   * Binding happens before the transaction opens. The inner finally always ends the transaction,
   * which rolls it back if executeUpdateDelete throws, because setTransactionSuccessful is then
   * skipped. The outer finally returns the statement to its shared holder whether or not the
   * update succeeded.
   */
  private suspend fun runDelete(prepared: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit) {
    CoroutinesRoom.execute(__db, true, Callable {
      val _stmt = prepared.acquire()
      bind(_stmt)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        prepared.release(_stmt)
      }
    })
  }
}
