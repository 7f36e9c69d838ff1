/*
 * Implements MyChapterDao on top of Room: each public method builds a query or task object and
 * hands it to CoroutinesRoom.execute, which runs it away from the caller and resumes the given
 * Continuation with the result. Reads go through ChapterQuery, whose integer variant chooses
 * between returning the first matching MyChapter (or null) and returning a list of every match.
 * Writes go through WriteTask, which wraps an insert through the inserter or an update through
 * MutationAdapter in a transaction. All of them share the one RoomDatabase held in __db. Each
 * RoomSQLiteQuery is released after a single run, so every call builds a fresh ChapterQuery.
 */
package gm.passion.app.domain.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gm.passion.app.books.BooksDao_Impl;
import gm.passion.app.domain.presistence.UserSelectionsDatabase;
import gm.passion.app.models.entity.MyChapter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds the adapters and prepared statements once per DAO instance, so each call reuses them
 * instead of rebuilding SQL text.
 */
public final class MyChapterDao_Impl implements MyChapterDao {

    /**
     * Shared by every query and task: ChapterQuery and WriteTask reach it through their owner
     * reference to open cursors and transactions.
     */
    public final RoomDatabase __db;

    /**
     * Inserter built with selector 3 and a reference back to this DAO; WriteTask variant 0 calls
     * its insert inside a transaction.
     */
    public final BooksDao_Impl.EntityInserter __insertionAdapterOfMyChapter;

    /**
     * Variant 1 adapter, whose statement rewrites every column of the row matched by id.
     */
    public final MutationAdapter __updateAdapterOfMyChapter;

    /**
     * Pooled DELETE FROM MyChapter statement (variant 0); deleteAll acquires it and releases it
     * around each run.
     */
    public final ClearAllStatement __preparedStmtOfClearAll;

    /**
     * Wires every adapter and statement to the same database, so reads, writes and deletes all go
     * through one RoomDatabase.
     */
    public MyChapterDao_Impl(UserSelectionsDatabase userSelectionsDatabase) {
        this.__db = userSelectionsDatabase;
        this.__insertionAdapterOfMyChapter = new BooksDao_Impl.EntityInserter(this, userSelectionsDatabase, 3);
        new MutationAdapter(userSelectionsDatabase, 0);
        this.__updateAdapterOfMyChapter = new MutationAdapter(userSelectionsDatabase, 1);
        this.__preparedStmtOfClearAll = new ClearAllStatement(this, userSelectionsDatabase, 0);
    }

    /**
     * Reads the first chapter whose chapterId equals str, or null when none match, through
     * ChapterQuery variant 1. The query has no ORDER BY, so if several rows share a chapterId,
     * SQLite decides which one comes first.
     */
    public final Object getByChapterId(String str, Continuation<? super MyChapter> continuation) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM MyChapter WHERE chapterId = ?", 1);
        // A null str binds SQL NULL, and because chapterId = NULL is never true in SQLite, the
        // result is then null.
        if (str == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, str);
        }
        // false means no wrapping transaction; the cancellation signal lets the running query be
        // aborted if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new ChapterQuery(this, roomSQLiteQueryAcquire, 1), continuation);
    }

    /**
     * Runs WriteTask variant 0; true marks the work as a write so Room runs it inside a
     * transaction.
     */
    public final Object insert(MyChapter myChapter, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new WriteTask(this, myChapter, 0), continuation);
    }

    /**
     * Runs WriteTask variant 1, which updates the row whose id matches myChapter.getId(); a null
     * id matches nothing, so no row changes.
     */
    public final Object update(MyChapter myChapter, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new WriteTask(this, myChapter, 1), continuation);
    }

    /**
     * Narrows the lookup to one book and returns the first row or null (variant 0). Arguments are
     * bound in placeholder order, bookUid at 1 and chapterId at 2, so swapping them queries the
     * wrong columns without any error.
     */
    public final Object getByBookUidAndChapterId(String bookUid, String chapterId, Continuation<? super MyChapter> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM MyChapter WHERE bookUid = ? AND chapterId = ?", 2);
        if (bookUid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, bookUid);
        }
        if (chapterId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, chapterId);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new ChapterQuery(this, statement, 0), continuation);
    }

    /**
     * Variant 2 takes the list path in ChapterQuery.call, so the result is an ArrayList that is
     * empty, not null, when the book has no stored chapters.
     */
    public final Object getChaptersByBookUid(String bookUid, Continuation<? super java.util.List<MyChapter>> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM MyChapter WHERE bookUid = ?", 1);
        if (bookUid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, bookUid);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new ChapterQuery(this, statement, 2), continuation);
    }

    /**
     * Removes every MyChapter row in one transaction using the pooled statement.
     */
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before the try, so the outer finally only releases a statement that was
                // actually obtained.
                SupportSQLiteStatement statement = __preparedStmtOfClearAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Marking success before endTransaction is what commits; if
                        // executeUpdateDelete throws, endTransaction runs without it and the
                        // delete is rolled back.
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Returns the statement to the pool even when the transaction fails, so later
                    // deleteAll calls can reuse it.
                    __preparedStmtOfClearAll.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * One-shot Callable that runs its RoomSQLiteQuery and maps rows to MyChapter. It must be
     * created anew for each call because it releases the query when it finishes.
     */
    public static final class ChapterQuery implements Callable {
        // 0 and 1 read a single chapter, any other value reads a list
        public final int variant;
        public final MyChapterDao_Impl owner;
        public final RoomSQLiteQuery statement;

        public ChapterQuery(MyChapterDao_Impl  myChapterDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int  i) {
            this.variant = i;
            this.owner = myChapterDao_Impl;
            this.statement = roomSQLiteQuery;
        }

        /**
         * Maps only the first cursor row, and both branches do the same mapping, so variants 0 and
         * 1 behave alike. A query that matches no rows yields null.
         */
        public final MyChapter queryFirst() {
            switch (this.variant) {
                case 0:
                    Cursor cursorQuery = DBUtil.query(this.owner.__db, this.statement, false, null);
                    try {
                        // Columns are found by name, so their order in the table does not matter;
                        // a missing column makes getColumnIndexOrThrow throw before any row is
                        // read.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookUid");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "chapterId");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "scrollPosition");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "pagePosition");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "finished");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "locked");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "index");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isBannerAdClaimed");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "unlockType");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isSentUnlockActionToAnalytic");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "maxScrollProgress");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "listenProgress");
                        MyChapter myChapter = null;
                        if (cursorQuery.moveToFirst()) {
                            // id is nullable: a NULL cell gives a null Long rather than 0.
                            Long lValueOf = cursorQuery.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow));
                            long j = cursorQuery.getLong(columnIndexOrThrow2);
                            String string = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
                            String string2 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                            int i = cursorQuery.getInt(columnIndexOrThrow5);
                            int i2 = cursorQuery.getInt(columnIndexOrThrow6);
                            // Booleans are stored as integers and any nonzero value reads as true,
                            // e.g. 2 gives true and 0 gives false.
                            boolean z = cursorQuery.getInt(columnIndexOrThrow7) != 0;
                            boolean z2 = cursorQuery.getInt(columnIndexOrThrow8) != 0;
                            int i3 = cursorQuery.getInt(columnIndexOrThrow9);
                            boolean z3 = cursorQuery.getInt(columnIndexOrThrow10) != 0;
                            String string3 = cursorQuery.isNull(columnIndexOrThrow11) ? null : cursorQuery.getString(columnIndexOrThrow11);
                            // isSentUnlockActionToAnalytic keeps three states: NULL stays null, 0
                            // becomes false and any other integer becomes true.
                            Integer numValueOf = cursorQuery.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow12));
                            Boolean z4 = numValueOf == null ? null : Boolean.valueOf(numValueOf.intValue() != 0);
                            Float fValueOf = cursorQuery.isNull(columnIndexOrThrow13) ? null : Float.valueOf(cursorQuery.getFloat(columnIndexOrThrow13));
                            Long lValueOf2 = cursorQuery.isNull(columnIndexOrThrow14) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow14));
                            // Argument order must match the MyChapter constructor exactly; the
                            // fourteen values follow the column order fetched above.
                            myChapter = new MyChapter(lValueOf, j, string, string2, i, i2, z, z2, i3, z3, string3, z4, fValueOf, lValueOf2);
                        }
                        return myChapter;
                    } finally {
                        // Closing the cursor and releasing the query run even if mapping throws;
                        // after release this query cannot be run again.
                        cursorQuery.close();
                        this.statement.release();
                    }
                // Reached by variant 1 through call(); maps the first row exactly as case 0 does.
                default:
                    Cursor cursorQuery2 = DBUtil.query(this.owner.__db, this.statement, false, null);
                    try {
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "id");
                        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "bookId");
                        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "bookUid");
                        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "chapterId");
                        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "scrollPosition");
                        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "pagePosition");
                        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "finished");
                        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "locked");
                        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "index");
                        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "isBannerAdClaimed");
                        int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "unlockType");
                        int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "isSentUnlockActionToAnalytic");
                        int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "maxScrollProgress");
                        int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "listenProgress");
                        MyChapter myChapter2 = null;
                        if (cursorQuery2.moveToFirst()) {
                            Long lValueOf3 = cursorQuery2.isNull(columnIndexOrThrow15) ? null : Long.valueOf(cursorQuery2.getLong(columnIndexOrThrow15));
                            long j2 = cursorQuery2.getLong(columnIndexOrThrow16);
                            String string4 = cursorQuery2.isNull(columnIndexOrThrow17) ? null : cursorQuery2.getString(columnIndexOrThrow17);
                            String string5 = cursorQuery2.isNull(columnIndexOrThrow18) ? null : cursorQuery2.getString(columnIndexOrThrow18);
                            int i4 = cursorQuery2.getInt(columnIndexOrThrow19);
                            int i5 = cursorQuery2.getInt(columnIndexOrThrow20);
                            boolean z5 = cursorQuery2.getInt(columnIndexOrThrow21) != 0;
                            boolean z6 = cursorQuery2.getInt(columnIndexOrThrow22) != 0;
                            int i6 = cursorQuery2.getInt(columnIndexOrThrow23);
                            boolean z7 = cursorQuery2.getInt(columnIndexOrThrow24) != 0;
                            String string6 = cursorQuery2.isNull(columnIndexOrThrow25) ? null : cursorQuery2.getString(columnIndexOrThrow25);
                            Integer numValueOf2 = cursorQuery2.isNull(columnIndexOrThrow26) ? null : Integer.valueOf(cursorQuery2.getInt(columnIndexOrThrow26));
                            Boolean z8 = numValueOf2 == null ? null : Boolean.valueOf(numValueOf2.intValue() != 0);
                            Float fValueOf2 = cursorQuery2.isNull(columnIndexOrThrow27) ? null : Float.valueOf(cursorQuery2.getFloat(columnIndexOrThrow27));
                            Long lValueOf4 = cursorQuery2.isNull(columnIndexOrThrow28) ? null : Long.valueOf(cursorQuery2.getLong(columnIndexOrThrow28));
                            myChapter2 = new MyChapter(lValueOf3, j2, string4, string5, i4, i5, z5, z6, i6, z7, string6, z8, fValueOf2, lValueOf4);
                        }
                        return myChapter2;
                    } finally {
                        cursorQuery2.close();
                        this.statement.release();
                    }
            }
        }

        @Override // java.util.concurrent.Callable
        public final Object call() {
            // Dispatches on variant: 0 and 1 go to queryFirst for a single row, and any other
            // value builds the full list here.
            switch (this.variant) {
                case 0:
                    return queryFirst();
                case 1:
                    return queryFirst();
                default:
                    Cursor cursorQuery = DBUtil.query(this.owner.__db, this.statement, false, null);
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookUid");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "chapterId");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "scrollPosition");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "pagePosition");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "finished");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "locked");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "index");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isBannerAdClaimed");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "unlockType");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isSentUnlockActionToAnalytic");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "maxScrollProgress");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "listenProgress");
                        // Capacity comes from getCount, so the list does not grow while it fills;
                        // for example, 12 matching rows allocate 12 slots up front.
                        ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                        // moveToNext starts before the first row, so every row is visited and an
                        // empty cursor leaves the list empty.
                        while (cursorQuery.moveToNext()) {
                            Long lValueOf = cursorQuery.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow));
                            long j = cursorQuery.getLong(columnIndexOrThrow2);
                            String string = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
                            String string2 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                            int i = cursorQuery.getInt(columnIndexOrThrow5);
                            int i2 = cursorQuery.getInt(columnIndexOrThrow6);
                            boolean z = cursorQuery.getInt(columnIndexOrThrow7) != 0;
                            boolean z2 = cursorQuery.getInt(columnIndexOrThrow8) != 0;
                            int i3 = cursorQuery.getInt(columnIndexOrThrow9);
                            boolean z3 = cursorQuery.getInt(columnIndexOrThrow10) != 0;
                            String string3 = cursorQuery.isNull(columnIndexOrThrow11) ? null : cursorQuery.getString(columnIndexOrThrow11);
                            Integer numValueOf = cursorQuery.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow12));
                            Boolean z4 = numValueOf == null ? null : Boolean.valueOf(numValueOf.intValue() != 0);
                            Float fValueOf = cursorQuery.isNull(columnIndexOrThrow13) ? null : Float.valueOf(cursorQuery.getFloat(columnIndexOrThrow13));
                            Long lValueOf2 = cursorQuery.isNull(columnIndexOrThrow14) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow14));
                            arrayList.add(new MyChapter(lValueOf, j, string, string2, i, i2, z, z2, i3, z3, string3, z4, fValueOf, lValueOf2));
                        }
                        return arrayList;
                    } finally {
                        cursorQuery.close();
                        this.statement.release();
                    }
            }
        }
    }

    /**
     * Shared statement whose SQL is chosen by variant; Room compiles the text from createQuery and
     * hands the compiled statement out through acquire and release.
     */
    public static final class ClearAllStatement extends SharedSQLiteStatement {
        // selects which delete statement is prepared
        public final int variant;
        public final Object owner;
        public ClearAllStatement(Object  owner, RoomDatabase roomDatabase, int  i) {
            super(roomDatabase);
            this.variant = i;
            this.owner = owner;
        }

        @Override
        public final String createQuery() {
            // Variant 0, the only one this DAO builds, clears MyChapter; 1 clears
            // BookNotificationState, and any other value deletes only the rows for a bookId bound
            // at position 1.
            switch (this.variant){
                case 0: return "DELETE FROM MyChapter";
                case 1: return "DELETE FROM BookNotificationState";
                default: return "DELETE FROM BookNotificationState WHERE bookId = ?";
            }

        }
    }

    /**
     * Binds a MyChapter to a DELETE or UPDATE statement; the inherited handle(entity) acquires the
     * statement, calls bind, executes it and releases it.
     */
    public static final class MutationAdapter extends EntityDeletionOrUpdateAdapter {
        // 0 deletes by id, any other value updates the whole row
        public final int variant;

        public MutationAdapter(UserSelectionsDatabase userSelectionsDatabase, int i) {
            super(userSelectionsDatabase);
            this.variant = i;
        }

        @Override // androidx.room.EntityDeletionOrUpdateAdapter
        public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
            switch (this.variant) {
                case 0:
                    // The delete form needs only the id at position 1.
                    MyChapter myChapter = (MyChapter) obj;
                    if (myChapter.getId() == null) {
                        supportSQLiteStatement.bindNull(1);
                    } else {
                        supportSQLiteStatement.bindLong(1, myChapter.getId().longValue());
                    }
                    break;
                default:
                    // The update form binds 14 SET values, then the id again at 15 for the WHERE
                    // clause; a chapter with id 7 binds 7 at both 1 and 15, so its row is
                    // rewritten in place.
                    MyChapter myChapter2 = (MyChapter) obj;
                    if (myChapter2.getId() == null) {
                        supportSQLiteStatement.bindNull(1);
                    } else {
                        supportSQLiteStatement.bindLong(1, myChapter2.getId().longValue());
                    }
                    supportSQLiteStatement.bindLong(2, myChapter2.getBookId());
                    if (myChapter2.getBookUid() == null) {
                        supportSQLiteStatement.bindNull(3);
                    } else {
                        supportSQLiteStatement.bindString(3, myChapter2.getBookUid());
                    }
                    if (myChapter2.getChapterId() == null) {
                        supportSQLiteStatement.bindNull(4);
                    } else {
                        supportSQLiteStatement.bindString(4, myChapter2.getChapterId());
                    }
                    supportSQLiteStatement.bindLong(5, myChapter2.getScrollPosition());
                    supportSQLiteStatement.bindLong(6, myChapter2.getPagePosition());
                    // Booleans go in as 1 or 0, matching the nonzero check used when reading.
                    supportSQLiteStatement.bindLong(7, myChapter2.getFinished() ? 1L : 0L);
                    supportSQLiteStatement.bindLong(8, myChapter2.getLocked() ? 1L : 0L);
                    supportSQLiteStatement.bindLong(9, myChapter2.getIndex());
                    supportSQLiteStatement.bindLong(10, myChapter2.isBannerAdClaimed() ? 1L : 0L);
                    if (myChapter2.getUnlockType() == null) {
                        supportSQLiteStatement.bindNull(11);
                    } else {
                        supportSQLiteStatement.bindString(11, myChapter2.getUnlockType());
                    }
                    Boolean boolIsSentUnlockActionToAnalytic = myChapter2.isSentUnlockActionToAnalytic();
                    // A nullable Boolean maps to NULL, 1 or 0, so all three states survive a round
                    // trip through ChapterQuery.
                    Integer numValueOf = boolIsSentUnlockActionToAnalytic == null ? null : Integer.valueOf(boolIsSentUnlockActionToAnalytic.booleanValue() ? 1 : 0);
                    if (numValueOf == null) {
                        supportSQLiteStatement.bindNull(12);
                    } else {
                        supportSQLiteStatement.bindLong(12, numValueOf.intValue());
                    }
                    if (myChapter2.getMaxScrollProgress() == null) {
                        supportSQLiteStatement.bindNull(13);
                    } else {
                        // The Float is widened to double for bindDouble; reading back with
                        // getFloat narrows it again.
                        supportSQLiteStatement.bindDouble(13, myChapter2.getMaxScrollProgress().floatValue());
                    }
                    if (myChapter2.getListenProgress() == null) {
                        supportSQLiteStatement.bindNull(14);
                    } else {
                        supportSQLiteStatement.bindLong(14, myChapter2.getListenProgress().longValue());
                    }
                    if (myChapter2.getId() == null) {
                        supportSQLiteStatement.bindNull(15);
                    } else {
                        supportSQLiteStatement.bindLong(15, myChapter2.getId().longValue());
                    }
                    break;
            }
        }

        @Override // androidx.room.SharedSQLiteStatement
        public final String createQuery() {
            switch (this.variant) {
                case 0:
                    return "DELETE FROM `MyChapter` WHERE `id` = ?";
                default:
                    // OR REPLACE means that if a new value breaks a uniqueness constraint, SQLite
                    // deletes the conflicting row instead of failing the update.
                    return "UPDATE OR REPLACE `MyChapter` SET `id` = ?,`bookId` = ?,`bookUid` = ?,`chapterId` = ?,`scrollPosition` = ?,`pagePosition` = ?,`finished` = ?,`locked` = ?,`index` = ?,`isBannerAdClaimed` = ?,`unlockType` = ?,`isSentUnlockActionToAnalytic` = ?,`maxScrollProgress` = ?,`listenProgress` = ? WHERE `id` = ?";
            }
        }
    }

    /**
     * Runs one insert or update for a single chapter inside its own transaction.
     */
    public static final class WriteTask implements Callable<Unit> {
        // 0 inserts the chapter, any other value updates it
        public final  int variant;
        public final MyChapterDao_Impl owner;
        public final MyChapter chapter;
        public WriteTask(MyChapterDao_Impl owner, MyChapter chapter, int variant) {
            this.variant = variant;
            this.owner = owner;
            this.chapter = chapter;
        }

        public Unit execute() {
            switch(this.variant){
                case 0: {
                    // beginTransaction sits before the try so that endTransaction in finally
                    // always pairs with a started transaction; success is marked only after the
                    // write returns, so a throw rolls it back.
                    owner.__db.beginTransaction();
                    try {
                        owner.__insertionAdapterOfMyChapter.insert(chapter);
                        owner.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        owner.__db.endTransaction();
                    }
                }
                default: {
                    owner.__db.beginTransaction();
                    try {
                        // handle binds the chapter into the 15-placeholder UPDATE; the
                        // affected-row count is not passed back to callers.
                        owner.__updateAdapterOfMyChapter.handle(chapter);
                        owner.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        owner.__db.endTransaction();
                    }
                }
            }
        }

        @Override
        public Unit call() {
            switch(this.variant){
                case 0:
                    return execute();
                default:
                    return execute();
            }

        }
    }
}
