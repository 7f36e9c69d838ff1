/*
 * Turns a bound RoomSQLiteQuery over the MyBook table into MyBook objects when Room calls it on
 * its executor. call chooses by classId between queryList, which maps every row into an ArrayList,
 * and query, which maps only the first row or returns null. Each path runs the query on the DAO's
 * database, finds the column positions by name and converts each column to its MyBook field type.
 * A finally block then closes the cursor and releases the statement back to Room's pool, so each
 * instance is good for one call and the DAO builds a new one per request.
 */
package gm.passion.app.domain.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import gm.passion.app.models.entity.MyBook;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The raw Callable type means results come back as Object, and the coroutine caller receives them
 * through its Continuation without a compile-time element type.
 */
public final class MyBookQueryCallable implements Callable
{
	// 2 reads a single book, every other value reads the full list
	public final int classId;
  /**
   * Supplies the database through its public __db field.
   */
  public final MyBookDao_Impl dao;
  /**
   * Already holds its bound arguments; whichever path call takes releases it after reading.
   */
  public final RoomSQLiteQuery statement;

  @Override
  public final Object call() {
    // Selectors 0 and 1, used for all books and for the read-later filter, map the full list, and
    // so does any unknown value.
    switch (classId) {
			case 0: return queryList();
			case 1: return queryList();
			case 2: return query();
			default: return queryList();
    }
  }

  /**
   * Stores the arguments as given; the statement must not be run or released by anyone else once
   * it is handed here.
   */
  public MyBookQueryCallable(MyBookDao_Impl dao, RoomSQLiteQuery statement, int classId) {
    this.classId = classId;
		this.dao = dao;
		this.statement = statement;
  }

  public final ArrayList queryList() {
    // All three branches map rows in the same way, so their results differ only in which SQL and
    // arguments the DAO bound into the statement.
    switch (classId) {
			case 0: {
    final RoomSQLiteQuery _statement = statement;
		// Runs the bound SQL on the DAO's database; the cursor stays open until the finally block
		// closes it.
		Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    try {
      // Columns are found by name, not position, so SELECT * still maps correctly if the table's
      // column order differs. A missing column throws IllegalArgumentException before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfIsInReadLater = CursorUtil.getColumnIndexOrThrow(_cursor, "isInReadLater");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
      final int _cursorIndexOfIsLikeDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "isLikeDismissed");
      final int _cursorIndexOfTotalChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChapters");
      final int _cursorIndexOfIsInMyBooks = CursorUtil.getColumnIndexOrThrow(_cursor, "isInMyBooks");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterScrollPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterScrollPosition");
      final int _cursorIndexOfTotalBookProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBookProgress");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTimestampUnlockChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampUnlockChapter");
      final int _cursorIndexOfIsReminderSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminderSet");
      final int _cursorIndexOfOpenDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "openDateTimestamp");
      final int _cursorIndexOfLastListenChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastListenChapterId");
      final int _cursorIndexOfListenProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "listenProgress");
      final int _cursorIndexOfLastListenChapterDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastListenChapterDuration");
      final int _cursorIndexOfIsLastOpenedAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastOpenedAudio");
      // The list is sized to the row count; zero rows give an empty list, never null.
      final ArrayList<MyBook> _result = new ArrayList<MyBook>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final MyBook _item;
        final Long _tmpId;
        // Nullable numeric columns are checked with isNull first, because getLong returns a
        // primitive and cannot represent SQL NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        }
        else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpBookId;
        // bookId maps to a primitive long and is read without a null check, so the column is
        // expected to hold a value.
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final Boolean _tmpIsInReadLater;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsInReadLater)) {
          _tmp = null;
        }
        else {
          _tmp = _cursor.getInt(_cursorIndexOfIsInReadLater);
        }
        // Converts Integer to Boolean: 0 gives false, any other stored value such as 1 or 5 gives
        // true, and NULL stays null.
        _tmpIsInReadLater = _tmp == null ? null : _tmp != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        // isFavorite maps to a primitive boolean and is read without a null check, unlike the
        // three-state flags around it.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        final Boolean _tmpIsLiked;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsLiked)) {
          _tmp_2 = null;
        }
        else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiked);
        }
        _tmpIsLiked = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsLikeDismissed;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsLikeDismissed)) {
          _tmp_3 = null;
        }
        else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsLikeDismissed);
        }
        _tmpIsLikeDismissed = _tmp_3 == null ? null : _tmp_3 != 0;
        final int _tmpTotalChapters;
        _tmpTotalChapters = _cursor.getInt(_cursorIndexOfTotalChapters);
        final boolean _tmpIsInMyBooks;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsInMyBooks);
        // isInMyBooks is the other primitive flag: a stored 0 yields false and anything else
        // yields true.
        _tmpIsInMyBooks = _tmp_4 != 0;
        final String _tmpLastChapterId;
        if (_cursor.isNull(_cursorIndexOfLastChapterId)) {
          _tmpLastChapterId = null;
        }
        else {
          _tmpLastChapterId = _cursor.getString(_cursorIndexOfLastChapterId);
        }
        final Integer _tmpLastChapterScrollPosition;
        if (_cursor.isNull(_cursorIndexOfLastChapterScrollPosition)) {
          _tmpLastChapterScrollPosition = null;
        }
        else {
          // Scroll position and total progress are read as Integer, so a NULL column stays
          // distinct from a stored 0.
          _tmpLastChapterScrollPosition = _cursor.getInt(_cursorIndexOfLastChapterScrollPosition);
        }
        final Integer _tmpTotalBookProgress;
        if (_cursor.isNull(_cursorIndexOfTotalBookProgress)) {
          _tmpTotalBookProgress = null;
        }
        else {
          _tmpTotalBookProgress = _cursor.getInt(_cursorIndexOfTotalBookProgress);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        }
        else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Long _tmpTimestampUnlockChapter;
        if (_cursor.isNull(_cursorIndexOfTimestampUnlockChapter)) {
          _tmpTimestampUnlockChapter = null;
        }
        else {
          // The unlock timestamp and the listening fields below are read as Long, so values beyond
          // int range fit.
          _tmpTimestampUnlockChapter = _cursor.getLong(_cursorIndexOfTimestampUnlockChapter);
        }
        final Boolean _tmpIsReminderSet;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsReminderSet)) {
          _tmp_5 = null;
        }
        else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsReminderSet);
        }
        _tmpIsReminderSet = _tmp_5 == null ? null : _tmp_5 != 0;
        final Long _tmpOpenDateTimestamp;
        if (_cursor.isNull(_cursorIndexOfOpenDateTimestamp)) {
          _tmpOpenDateTimestamp = null;
        }
        else {
          _tmpOpenDateTimestamp = _cursor.getLong(_cursorIndexOfOpenDateTimestamp);
        }
        final String _tmpLastListenChapterId;
        if (_cursor.isNull(_cursorIndexOfLastListenChapterId)) {
          _tmpLastListenChapterId = null;
        }
        else {
          _tmpLastListenChapterId = _cursor.getString(_cursorIndexOfLastListenChapterId);
        }
        final Long _tmpListenProgress;
        if (_cursor.isNull(_cursorIndexOfListenProgress)) {
          _tmpListenProgress = null;
        }
        else {
          _tmpListenProgress = _cursor.getLong(_cursorIndexOfListenProgress);
        }
        final Long _tmpLastListenChapterDuration;
        if (_cursor.isNull(_cursorIndexOfLastListenChapterDuration)) {
          _tmpLastListenChapterDuration = null;
        }
        else {
          _tmpLastListenChapterDuration = _cursor.getLong(_cursorIndexOfLastListenChapterDuration);
        }
        final Boolean _tmpIsLastOpenedAudio;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsLastOpenedAudio)) {
          _tmp_6 = null;
        }
        else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsLastOpenedAudio);
        }
        _tmpIsLastOpenedAudio = _tmp_6 == null ? null : _tmp_6 != 0;
        // Arguments must follow the MyBook constructor's parameter order; swapping two values of
        // the same type would compile but put them in the wrong fields.
        _item = new MyBook(_tmpId,_tmpBookId,_tmpIsInReadLater,_tmpIsFavorite,_tmpIsLiked,_tmpIsLikeDismissed,_tmpTotalChapters,_tmpIsInMyBooks,_tmpLastChapterId,_tmpLastChapterScrollPosition,_tmpTotalBookProgress,_tmpUid,_tmpTimestampUnlockChapter,_tmpIsReminderSet,_tmpOpenDateTimestamp,_tmpLastListenChapterId,_tmpListenProgress,_tmpLastListenChapterDuration,_tmpIsLastOpenedAudio);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the statement is released to Room's shared pool, so
      // nothing may touch either afterwards. This also runs when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
			// Used by getByReadLater. The rows are those whose isInReadLater equals the bound 0 or
			// 1, mapped the same way as the full list.
			case 1: {
    final RoomSQLiteQuery _statement = statement;
		Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    try {
      // All nineteen indexes are looked up once before the loop, so per-row reads use plain
      // integer positions.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfIsInReadLater = CursorUtil.getColumnIndexOrThrow(_cursor, "isInReadLater");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
      final int _cursorIndexOfIsLikeDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "isLikeDismissed");
      final int _cursorIndexOfTotalChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChapters");
      final int _cursorIndexOfIsInMyBooks = CursorUtil.getColumnIndexOrThrow(_cursor, "isInMyBooks");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterScrollPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterScrollPosition");
      final int _cursorIndexOfTotalBookProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBookProgress");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTimestampUnlockChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampUnlockChapter");
      final int _cursorIndexOfIsReminderSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminderSet");
      final int _cursorIndexOfOpenDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "openDateTimestamp");
      final int _cursorIndexOfLastListenChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastListenChapterId");
      final int _cursorIndexOfListenProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "listenProgress");
      final int _cursorIndexOfLastListenChapterDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastListenChapterDuration");
      final int _cursorIndexOfIsLastOpenedAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastOpenedAudio");
      // Rows are kept in the order the cursor returns them; the SQL has no ORDER BY, so callers
      // should not rely on any particular order.
      final ArrayList<MyBook> _result = new ArrayList<MyBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyBook _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        }
        else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final Boolean _tmpIsInReadLater;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsInReadLater)) {
          _tmp = null;
        }
        else {
          _tmp = _cursor.getInt(_cursorIndexOfIsInReadLater);
        }
        // With the filter bound to 1, every row here yields true, and with 0, false. A NULL column
        // matches neither filter value, so null never appears on this path.
        _tmpIsInReadLater = _tmp == null ? null : _tmp != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        final Boolean _tmpIsLiked;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsLiked)) {
          _tmp_2 = null;
        }
        else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiked);
        }
        _tmpIsLiked = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsLikeDismissed;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsLikeDismissed)) {
          _tmp_3 = null;
        }
        else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsLikeDismissed);
        }
        _tmpIsLikeDismissed = _tmp_3 == null ? null : _tmp_3 != 0;
        final int _tmpTotalChapters;
        _tmpTotalChapters = _cursor.getInt(_cursorIndexOfTotalChapters);
        final boolean _tmpIsInMyBooks;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsInMyBooks);
        _tmpIsInMyBooks = _tmp_4 != 0;
        final String _tmpLastChapterId;
        if (_cursor.isNull(_cursorIndexOfLastChapterId)) {
          _tmpLastChapterId = null;
        }
        else {
          // Chapter ids are text columns read as String, and NULL is kept as null.
          _tmpLastChapterId = _cursor.getString(_cursorIndexOfLastChapterId);
        }
        final Integer _tmpLastChapterScrollPosition;
        if (_cursor.isNull(_cursorIndexOfLastChapterScrollPosition)) {
          _tmpLastChapterScrollPosition = null;
        }
        else {
          _tmpLastChapterScrollPosition = _cursor.getInt(_cursorIndexOfLastChapterScrollPosition);
        }
        final Integer _tmpTotalBookProgress;
        if (_cursor.isNull(_cursorIndexOfTotalBookProgress)) {
          _tmpTotalBookProgress = null;
        }
        else {
          _tmpTotalBookProgress = _cursor.getInt(_cursorIndexOfTotalBookProgress);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        }
        else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Long _tmpTimestampUnlockChapter;
        if (_cursor.isNull(_cursorIndexOfTimestampUnlockChapter)) {
          _tmpTimestampUnlockChapter = null;
        }
        else {
          _tmpTimestampUnlockChapter = _cursor.getLong(_cursorIndexOfTimestampUnlockChapter);
        }
        final Boolean _tmpIsReminderSet;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsReminderSet)) {
          _tmp_5 = null;
        }
        else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsReminderSet);
        }
        // isReminderSet keeps three states: NULL gives null, 0 gives false and any other value
        // gives true.
        _tmpIsReminderSet = _tmp_5 == null ? null : _tmp_5 != 0;
        final Long _tmpOpenDateTimestamp;
        if (_cursor.isNull(_cursorIndexOfOpenDateTimestamp)) {
          _tmpOpenDateTimestamp = null;
        }
        else {
          _tmpOpenDateTimestamp = _cursor.getLong(_cursorIndexOfOpenDateTimestamp);
        }
        final String _tmpLastListenChapterId;
        if (_cursor.isNull(_cursorIndexOfLastListenChapterId)) {
          _tmpLastListenChapterId = null;
        }
        else {
          _tmpLastListenChapterId = _cursor.getString(_cursorIndexOfLastListenChapterId);
        }
        final Long _tmpListenProgress;
        if (_cursor.isNull(_cursorIndexOfListenProgress)) {
          _tmpListenProgress = null;
        }
        else {
          _tmpListenProgress = _cursor.getLong(_cursorIndexOfListenProgress);
        }
        final Long _tmpLastListenChapterDuration;
        if (_cursor.isNull(_cursorIndexOfLastListenChapterDuration)) {
          _tmpLastListenChapterDuration = null;
        }
        else {
          _tmpLastListenChapterDuration = _cursor.getLong(_cursorIndexOfLastListenChapterDuration);
        }
        final Boolean _tmpIsLastOpenedAudio;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsLastOpenedAudio)) {
          _tmp_6 = null;
        }
        else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsLastOpenedAudio);
        }
        _tmpIsLastOpenedAudio = _tmp_6 == null ? null : _tmp_6 != 0;
        // Each row builds a fresh MyBook, so no object is shared between list entries.
        _item = new MyBook(_tmpId,_tmpBookId,_tmpIsInReadLater,_tmpIsFavorite,_tmpIsLiked,_tmpIsLikeDismissed,_tmpTotalChapters,_tmpIsInMyBooks,_tmpLastChapterId,_tmpLastChapterScrollPosition,_tmpTotalBookProgress,_tmpUid,_tmpTimestampUnlockChapter,_tmpIsReminderSet,_tmpOpenDateTimestamp,_tmpLastListenChapterId,_tmpListenProgress,_tmpLastListenChapterDuration,_tmpIsLastOpenedAudio);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // After release the statement may be handed to another query, so this callable cannot be
      // called a second time.
      _statement.release();
    }
  }
			// Reached when classId is neither 0 nor 1. call never sends 2 here, so this branch
			// serves only values outside 0 to 2.
			default: {
    final RoomSQLiteQuery _statement = statement;
		Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfIsInReadLater = CursorUtil.getColumnIndexOrThrow(_cursor, "isInReadLater");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
      final int _cursorIndexOfIsLikeDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "isLikeDismissed");
      final int _cursorIndexOfTotalChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChapters");
      final int _cursorIndexOfIsInMyBooks = CursorUtil.getColumnIndexOrThrow(_cursor, "isInMyBooks");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterScrollPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterScrollPosition");
      final int _cursorIndexOfTotalBookProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBookProgress");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTimestampUnlockChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampUnlockChapter");
      final int _cursorIndexOfIsReminderSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminderSet");
      final int _cursorIndexOfOpenDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "openDateTimestamp");
      final int _cursorIndexOfLastListenChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastListenChapterId");
      final int _cursorIndexOfListenProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "listenProgress");
      final int _cursorIndexOfLastListenChapterDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastListenChapterDuration");
      final int _cursorIndexOfIsLastOpenedAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastOpenedAudio");
      // An empty result gives an empty list here too.
      final ArrayList<MyBook> _result = new ArrayList<MyBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyBook _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        }
        else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final Boolean _tmpIsInReadLater;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsInReadLater)) {
          _tmp = null;
        }
        else {
          _tmp = _cursor.getInt(_cursorIndexOfIsInReadLater);
        }
        // Same three-state conversion as the other branches; all of them, and query, must change
        // together if the MyBook columns change.
        _tmpIsInReadLater = _tmp == null ? null : _tmp != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        final Boolean _tmpIsLiked;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsLiked)) {
          _tmp_2 = null;
        }
        else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiked);
        }
        _tmpIsLiked = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsLikeDismissed;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsLikeDismissed)) {
          _tmp_3 = null;
        }
        else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsLikeDismissed);
        }
        _tmpIsLikeDismissed = _tmp_3 == null ? null : _tmp_3 != 0;
        final int _tmpTotalChapters;
        _tmpTotalChapters = _cursor.getInt(_cursorIndexOfTotalChapters);
        final boolean _tmpIsInMyBooks;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsInMyBooks);
        _tmpIsInMyBooks = _tmp_4 != 0;
        final String _tmpLastChapterId;
        if (_cursor.isNull(_cursorIndexOfLastChapterId)) {
          _tmpLastChapterId = null;
        }
        else {
          _tmpLastChapterId = _cursor.getString(_cursorIndexOfLastChapterId);
        }
        final Integer _tmpLastChapterScrollPosition;
        if (_cursor.isNull(_cursorIndexOfLastChapterScrollPosition)) {
          _tmpLastChapterScrollPosition = null;
        }
        else {
          _tmpLastChapterScrollPosition = _cursor.getInt(_cursorIndexOfLastChapterScrollPosition);
        }
        final Integer _tmpTotalBookProgress;
        if (_cursor.isNull(_cursorIndexOfTotalBookProgress)) {
          _tmpTotalBookProgress = null;
        }
        else {
          _tmpTotalBookProgress = _cursor.getInt(_cursorIndexOfTotalBookProgress);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        }
        else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Long _tmpTimestampUnlockChapter;
        if (_cursor.isNull(_cursorIndexOfTimestampUnlockChapter)) {
          _tmpTimestampUnlockChapter = null;
        }
        else {
          _tmpTimestampUnlockChapter = _cursor.getLong(_cursorIndexOfTimestampUnlockChapter);
        }
        final Boolean _tmpIsReminderSet;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsReminderSet)) {
          _tmp_5 = null;
        }
        else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsReminderSet);
        }
        _tmpIsReminderSet = _tmp_5 == null ? null : _tmp_5 != 0;
        final Long _tmpOpenDateTimestamp;
        if (_cursor.isNull(_cursorIndexOfOpenDateTimestamp)) {
          _tmpOpenDateTimestamp = null;
        }
        else {
          _tmpOpenDateTimestamp = _cursor.getLong(_cursorIndexOfOpenDateTimestamp);
        }
        final String _tmpLastListenChapterId;
        if (_cursor.isNull(_cursorIndexOfLastListenChapterId)) {
          _tmpLastListenChapterId = null;
        }
        else {
          _tmpLastListenChapterId = _cursor.getString(_cursorIndexOfLastListenChapterId);
        }
        final Long _tmpListenProgress;
        if (_cursor.isNull(_cursorIndexOfListenProgress)) {
          _tmpListenProgress = null;
        }
        else {
          _tmpListenProgress = _cursor.getLong(_cursorIndexOfListenProgress);
        }
        final Long _tmpLastListenChapterDuration;
        if (_cursor.isNull(_cursorIndexOfLastListenChapterDuration)) {
          _tmpLastListenChapterDuration = null;
        }
        else {
          _tmpLastListenChapterDuration = _cursor.getLong(_cursorIndexOfLastListenChapterDuration);
        }
        final Boolean _tmpIsLastOpenedAudio;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsLastOpenedAudio)) {
          _tmp_6 = null;
        }
        else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsLastOpenedAudio);
        }
        _tmpIsLastOpenedAudio = _tmp_6 == null ? null : _tmp_6 != 0;
        // Field order again follows the MyBook constructor: id, bookId, the four flags,
        // totalChapters and so on, ending with isLastOpenedAudio.
        _item = new MyBook(_tmpId,_tmpBookId,_tmpIsInReadLater,_tmpIsFavorite,_tmpIsLiked,_tmpIsLikeDismissed,_tmpTotalChapters,_tmpIsInMyBooks,_tmpLastChapterId,_tmpLastChapterScrollPosition,_tmpTotalBookProgress,_tmpUid,_tmpTimestampUnlockChapter,_tmpIsReminderSet,_tmpOpenDateTimestamp,_tmpLastListenChapterId,_tmpListenProgress,_tmpLastListenChapterDuration,_tmpIsLastOpenedAudio);
        _result.add(_item);
      }
      // Returned as a raw ArrayList; the suspended DAO call resumes with it as its result.
      return _result;
    } finally {
      // Cleanup runs on both the normal return and any exception thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }
    }
  }

  /**
   * Maps at most one row. moveToFirst is false on an empty result, which gives null, and rows
   * after the first are never read. Used by getByBookUid.
   */
  private MyBook query() {
    final RoomSQLiteQuery _statement = statement;
		Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    try {
      // Column indexes are found before the row check, so a missing column throws even when the
      // result is empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfIsInReadLater = CursorUtil.getColumnIndexOrThrow(_cursor, "isInReadLater");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
      final int _cursorIndexOfIsLikeDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "isLikeDismissed");
      final int _cursorIndexOfTotalChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChapters");
      final int _cursorIndexOfIsInMyBooks = CursorUtil.getColumnIndexOrThrow(_cursor, "isInMyBooks");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterScrollPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterScrollPosition");
      final int _cursorIndexOfTotalBookProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBookProgress");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTimestampUnlockChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampUnlockChapter");
      final int _cursorIndexOfIsReminderSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminderSet");
      final int _cursorIndexOfOpenDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "openDateTimestamp");
      final int _cursorIndexOfLastListenChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastListenChapterId");
      final int _cursorIndexOfListenProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "listenProgress");
      final int _cursorIndexOfLastListenChapterDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastListenChapterDuration");
      final int _cursorIndexOfIsLastOpenedAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastOpenedAudio");
      final MyBook _result;
      // If two rows share the bound uid, only the first in cursor order is returned.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        }
        else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final Boolean _tmpIsInReadLater;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsInReadLater)) {
          _tmp = null;
        }
        else {
          _tmp = _cursor.getInt(_cursorIndexOfIsInReadLater);
        }
        // Same three-state mapping as the list path: NULL stays null, 0 gives false and other
        // values give true.
        _tmpIsInReadLater = _tmp == null ? null : _tmp != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        final Boolean _tmpIsLiked;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsLiked)) {
          _tmp_2 = null;
        }
        else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiked);
        }
        _tmpIsLiked = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsLikeDismissed;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsLikeDismissed)) {
          _tmp_3 = null;
        }
        else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsLikeDismissed);
        }
        _tmpIsLikeDismissed = _tmp_3 == null ? null : _tmp_3 != 0;
        final int _tmpTotalChapters;
        _tmpTotalChapters = _cursor.getInt(_cursorIndexOfTotalChapters);
        final boolean _tmpIsInMyBooks;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsInMyBooks);
        _tmpIsInMyBooks = _tmp_4 != 0;
        final String _tmpLastChapterId;
        if (_cursor.isNull(_cursorIndexOfLastChapterId)) {
          _tmpLastChapterId = null;
        }
        else {
          _tmpLastChapterId = _cursor.getString(_cursorIndexOfLastChapterId);
        }
        final Integer _tmpLastChapterScrollPosition;
        if (_cursor.isNull(_cursorIndexOfLastChapterScrollPosition)) {
          _tmpLastChapterScrollPosition = null;
        }
        else {
          _tmpLastChapterScrollPosition = _cursor.getInt(_cursorIndexOfLastChapterScrollPosition);
        }
        final Integer _tmpTotalBookProgress;
        if (_cursor.isNull(_cursorIndexOfTotalBookProgress)) {
          _tmpTotalBookProgress = null;
        }
        else {
          _tmpTotalBookProgress = _cursor.getInt(_cursorIndexOfTotalBookProgress);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        }
        else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Long _tmpTimestampUnlockChapter;
        if (_cursor.isNull(_cursorIndexOfTimestampUnlockChapter)) {
          _tmpTimestampUnlockChapter = null;
        }
        else {
          _tmpTimestampUnlockChapter = _cursor.getLong(_cursorIndexOfTimestampUnlockChapter);
        }
        final Boolean _tmpIsReminderSet;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsReminderSet)) {
          _tmp_5 = null;
        }
        else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsReminderSet);
        }
        _tmpIsReminderSet = _tmp_5 == null ? null : _tmp_5 != 0;
        final Long _tmpOpenDateTimestamp;
        if (_cursor.isNull(_cursorIndexOfOpenDateTimestamp)) {
          _tmpOpenDateTimestamp = null;
        }
        else {
          _tmpOpenDateTimestamp = _cursor.getLong(_cursorIndexOfOpenDateTimestamp);
        }
        final String _tmpLastListenChapterId;
        if (_cursor.isNull(_cursorIndexOfLastListenChapterId)) {
          _tmpLastListenChapterId = null;
        }
        else {
          _tmpLastListenChapterId = _cursor.getString(_cursorIndexOfLastListenChapterId);
        }
        final Long _tmpListenProgress;
        if (_cursor.isNull(_cursorIndexOfListenProgress)) {
          _tmpListenProgress = null;
        }
        else {
          _tmpListenProgress = _cursor.getLong(_cursorIndexOfListenProgress);
        }
        final Long _tmpLastListenChapterDuration;
        if (_cursor.isNull(_cursorIndexOfLastListenChapterDuration)) {
          _tmpLastListenChapterDuration = null;
        }
        else {
          _tmpLastListenChapterDuration = _cursor.getLong(_cursorIndexOfLastListenChapterDuration);
        }
        final Boolean _tmpIsLastOpenedAudio;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsLastOpenedAudio)) {
          _tmp_6 = null;
        }
        else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsLastOpenedAudio);
        }
        _tmpIsLastOpenedAudio = _tmp_6 == null ? null : _tmp_6 != 0;
        // A MyBook is built only when a row exists; otherwise the else branch leaves the result
        // null.
        _result = new MyBook(_tmpId,_tmpBookId,_tmpIsInReadLater,_tmpIsFavorite,_tmpIsLiked,_tmpIsLikeDismissed,_tmpTotalChapters,_tmpIsInMyBooks,_tmpLastChapterId,_tmpLastChapterScrollPosition,_tmpTotalBookProgress,_tmpUid,_tmpTimestampUnlockChapter,_tmpIsReminderSet,_tmpOpenDateTimestamp,_tmpLastListenChapterId,_tmpListenProgress,_tmpLastListenChapterDuration,_tmpIsLastOpenedAudio);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the found and not-found paths, so the statement is released exactly once per
      // call.
      _cursor.close();
      _statement.release();
    }
  }
}
