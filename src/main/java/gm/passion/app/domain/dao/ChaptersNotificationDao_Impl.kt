package gm.passion.app.domain.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import gm.passion.app.books.BookNotificationStateInsertionAdapter
import gm.passion.app.domain.presistence.NotificationsDatabase
import gm.passion.app.models.BookNotificationState
import java.util.concurrent.Callable

/**
 * Room DAO for BookNotificationState rows. Every query and statement runs against the database
 * passed to the constructor.
 */
class ChaptersNotificationDao_Impl(
  database: NotificationsDatabase,
) : ChaptersNotificationDao {
  val __db: RoomDatabase

  val __insertionAdapterOfBookNotificationState:
      EntityInsertionAdapter<BookNotificationState>

  val __preparedStmtOfClearAll: SharedSQLiteStatement

  val __preparedStmtOfDeleteByBookId: SharedSQLiteStatement

  init {
    this.__db = database
    this.__insertionAdapterOfBookNotificationState = BookNotificationStateInsertionAdapter(this,
        database, 1)
    BookNotificationStateDeletionOrUpdateAdapter(this, database, 2)
    this.__preparedStmtOfClearAll = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM BookNotificationState"
        return _query
      }
    }
    this.__preparedStmtOfDeleteByBookId = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String {
        // LIKE with '%' on both sides deletes every row whose bookId contains the argument
        // anywhere, so one call can remove several rows. A '%' or '_' inside the argument also
        // acts as a wildcard.
        val _query: String = "DELETE FROM BookNotificationState WHERE bookId like '%' || ? || '%'"
        return _query
      }
    }
  }

  /**
   * Returns the row whose bookId equals the argument exactly, or null when there is none. Unlike
   * the delete-by-id statement, there is no partial match here.
   */
  public override suspend fun getById(bookId: String): BookNotificationState? {
    val _sql: String = "SELECT * FROM BookNotificationState WHERE bookId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, bookId)
    // The signal lets a cancelled coroutine abort the query. The false argument means no
    // transaction is opened for this single read.
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<BookNotificationState?> {
      public override fun call(): BookNotificationState? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfBookId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId")
          val _cursorIndexOfBookName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName")
          val _cursorIndexOfAuthorName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName")
          val _cursorIndexOfSubscribedTo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribedTo")
          val _cursorIndexOfUnreadChapters: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadChapters")
          val _result: BookNotificationState?
          if (_cursor.moveToFirst()) {
            val _item: BookNotificationState
            val _tmpBookId: String
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId)
            val _tmpBookName: String
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName)
            val _tmpAuthorName: String
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName)
            val _tmpSubscribedTo: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfSubscribedTo)
            // SQLite has no boolean type, so the flag is stored as an integer: 0 is false and any
            // other value is true.
            _tmpSubscribedTo = _tmp != 0
            val _tmpUnreadChapters: Int
            _tmpUnreadChapters = _cursor.getInt(_cursorIndexOfUnreadChapters)
            _item = BookNotificationState(_tmpBookId,_tmpBookName,_tmpAuthorName,_tmpSubscribedTo,_tmpUnreadChapters)
            _result = _item
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
