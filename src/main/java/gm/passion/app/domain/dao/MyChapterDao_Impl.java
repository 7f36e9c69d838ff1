package gm.passion.app.domain.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import gm.passion.app.books.BooksDao_Impl$1;
import gm.passion.app.domain.presistence.UserSelectionsDatabase;
import gm.passion.app.models.entity.MyChapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the MyChapter table; every call goes through CoroutinesRoom, so it suspends
 * rather than blocking the caller.
 */
public final class MyChapterDao_Impl implements MyChapterDao {

    public final RoomDatabase __db;

    public final BooksDao_Impl$1 __insertionAdapterOfMyChapter;

    public final MyChapterDao_Impl$MutationAdapter __updateAdapterOfMyChapter;

    public final MyChapterDao_Impl$ClearAllStatement __preparedStmtOfClearAll;

    public MyChapterDao_Impl(UserSelectionsDatabase userSelectionsDatabase) {
        this.__db = userSelectionsDatabase;
        // Variant 3 of this shared adapter is the one WriteTask uses to insert MyChapter rows.
        this.__insertionAdapterOfMyChapter = new BooksDao_Impl$1(this, userSelectionsDatabase, 3);
        new MyChapterDao_Impl$MutationAdapter(userSelectionsDatabase, 0);
        // Variant 1 builds the full-row UPDATE OR REPLACE keyed on id.
        this.__updateAdapterOfMyChapter = new MyChapterDao_Impl$MutationAdapter(userSelectionsDatabase, 1);
        // Variant 0 prepares the unconditional DELETE FROM MyChapter.
        this.__preparedStmtOfClearAll = new MyChapterDao_Impl$ClearAllStatement(this, userSelectionsDatabase, 0);
    }

    /**
     * Returns the first row whose chapterId matches, or null when none does. A null argument binds
     * SQL NULL, and since = never matches NULL the result is then always null.
     */
    public final Object getByChapterId(String str, Continuation<? super MyChapter> continuation) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM MyChapter WHERE chapterId = ?", 1);
        if (str == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, str);
        }
        // A plain read, so no transaction; the cancellation signal lets a cancelled coroutine
        // abort the running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new MyChapterDao_Impl$ChapterQuery(this, roomSQLiteQueryAcquire, 1), continuation);
    }

    public final Object insert(MyChapter myChapter, Continuation<? super Unit> continuation) {
        // Runs on Room's transaction path, and WriteTask variant 0 also opens its own transaction
        // around the insert.
        return CoroutinesRoom.execute(this.__db, true, new MyChapterDao_Impl$WriteTask(this, myChapter, 0), continuation);
    }
}
