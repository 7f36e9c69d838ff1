/*
 * Runs one MyBook insert or update inside an explicit database transaction when Room calls it,
 * returning Unit on success.
 */
package gm.passion.app.domain.dao;

import androidx.room.RoomDatabase;

import gm.passion.app.models.entity.MyBook;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MyBookTransactionCallable implements Callable
{
	// 0: insert, other: update
	public final int classId;
	public final MyBookDao_Impl dao;
	public final MyBook book;

  @Override
  public final Object call() {
    switch (classId) {
			case 0: return runTransaction();
			default: return runTransaction();
    }
  }

  public MyBookTransactionCallable(MyBookDao_Impl dao, MyBook books, int classId) {
		this.classId = classId;
		this.dao = dao;
		this.book = books;
  }

  /**
   * Each branch commits only if the adapter call returns. An exception skips
   * setTransactionSuccessful, so endTransaction rolls the change back and the exception reaches
   * the coroutine caller.
   */
  public final Unit runTransaction() {
    switch (classId) {
			case 0: {
    final RoomDatabase __db = dao.__db;
    __db.beginTransaction();
    try {
      dao.__insertionAdapterOfMyBook.insert(book);
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.endTransaction();
    }
  }
			default: {
    final RoomDatabase __db = dao.__db;
    __db.beginTransaction();
    try {
      // handle binds the book through the update adapter and runs UPDATE OR REPLACE keyed by the
      // book's id.
      dao.__updateAdapterOfMyBook.handle(book);
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.endTransaction();
    }
  }
    }
  }
}
