/*
 * Implements the MyBook data-access methods as suspending calls on a Room database. Each method
 * wraps its work in a Callable and hands it, with the caller's Continuation, to
 * CoroutinesRoom.execute. Writes go through the insertion adapter, the update adapter or one of
 * two shared statements, and each runs inside a transaction. Reads acquire a RoomSQLiteQuery, bind
 * its arguments and pass it to a new MyBookQueryCallable, whose number decides whether one row or
 * a list comes back. All adapters and statements are built once in the constructor and shared by
 * every call.
 */
package gm.passion.app.domain.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gm.passion.app.books.BooksDao_Impl;
import gm.passion.app.domain.presistence.UserSelectionsDatabase;
import gm.passion.app.models.entity.MyBook;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class MyBookDao_Impl implements MyBookDao {
  /**
   * Database that every adapter, statement and callable runs against; MyBookQueryCallable and
   * MyBookTransactionCallable read it through this public field.
   */
  public final RoomDatabase __db;

  /**
   * Built with the value 2; case 0 of MyBookTransactionCallable calls its insert for each book
   * passed to insert().
   */
  public final BooksDao_Impl.EntityInserter __insertionAdapterOfMyBook;

  /**
   * Built with selector 1, so it binds all MyBook columns and runs the UPDATE OR REPLACE keyed by
   * id; update() reaches it through MyBookTransactionCallable.
   */
  public final MyBookDeletionOrUpdateAdapter __updateAdapterOfMyBook;

  /**
   * Selector 0 writes the unlock timestamp only where none is stored yet; only addToChapterUnlocks
   * uses it.
   */
  public final MyBookSharedStatement __preparedStmtOfUpdateTimestampIfNull;

  /**
   * Selector 1 deletes every MyBook row; only deleteAll uses it.
   */
  public final MyBookSharedStatement __preparedStmtOfClearAll;

  public MyBookDao_Impl(UserSelectionsDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyBook = new BooksDao_Impl.EntityInserter(this, __db, 2);
    new MyBookDeletionOrUpdateAdapter(this, __db, 0);
    this.__updateAdapterOfMyBook = new MyBookDeletionOrUpdateAdapter(this, __db, 1);
    this.__preparedStmtOfUpdateTimestampIfNull = new MyBookSharedStatement(__db, 0);
    this.__preparedStmtOfClearAll = new MyBookSharedStatement(__db, 1);
  }

  @Override
  public Object insert(final MyBook books, final Continuation $completion) {
    // Passing true runs the callable in Room's transaction context, and the callable also opens
    // and commits its own transaction around the single insert.
    return CoroutinesRoom.execute(__db, true, new MyBookTransactionCallable(this, books, 0),
        $completion);
  }

  @Override
  public Object update(final MyBook books, final Continuation $completion) {
    // Selector 1 routes to the update adapter, which matches the row by the book's id; a book
    // whose id is null binds NULL in the WHERE clause, so no row is changed.
    return CoroutinesRoom.execute(__db, true, new MyBookTransactionCallable(this, books, 1),
        $completion);
  }

  @Override
  public Object getAll(final Continuation $completion) {
    final String _sql = "SELECT * FROM MyBook";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Reads every row into a list, and an empty table gives an empty list rather than null. The
    // cancellation signal lets Room abort the read if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new MyBookQueryCallable(this, _statement, 0), $completion);
  }

  @Override
  public Object getByBookUid(final String uid, final Continuation $completion) {
    final String _sql = "SELECT * FROM MyBook WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL, and since uid = NULL is never true in SQL, the query then finds no
    // row and the suspended result is null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Selector 2 maps only the first row, so if several rows share the uid, the rest are ignored.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new MyBookQueryCallable(this, _statement, 2), $completion);
  }

  @Override
  public Object getByReadLater(final boolean isInReadLater, final Continuation $completion) {
    final String _sql = "SELECT * FROM MyBook WHERE isInReadLater = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite has no boolean type, so true is bound as 1 and false as 0; the mapper reads these
    // back with any non-zero value meaning true.
    _statement.bindLong(1, isInReadLater ? 1 : 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new MyBookQueryCallable(this, _statement, 1), $completion);
  }

  @Override
  public Object addToChapterUnlocks(final long timestamp, final String uid, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The timestamp is set only if none is stored yet. For example, with the column NULL, a
        // call with 1000 stores 1000, and a later call with 2000 finds a value already there and
        // changes nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimestampIfNull.acquire();
        _stmt.bindLong(1, timestamp);
        _stmt.bindString(2, uid);
        // The outer finally returns the compiled statement to the shared statement even if
        // beginning or running the transaction throws.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Without marking success, endTransaction rolls the update back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateTimestampIfNull.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Empties the MyBook table in one statement inside a transaction; on an empty table it
        // affects zero rows and still returns Unit.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }
}
