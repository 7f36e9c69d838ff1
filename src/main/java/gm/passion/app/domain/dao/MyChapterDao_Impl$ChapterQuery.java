package gm.passion.app.domain.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import gm.passion.app.models.entity.MyChapter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps MyChapter cursor rows to entities. Each instance owns its bound statement and releases it
 * after one run, so it must be executed at most once.
 */
public final class MyChapterDao_Impl$ChapterQuery implements Callable {
    // 0 and 1 read a single chapter, any other value reads a list
    public final int variant;
    public final MyChapterDao_Impl owner;
    public final RoomSQLiteQuery statement;

    /**
     * The statement must already have all its arguments bound before this is run.
     */
    public MyChapterDao_Impl$ChapterQuery(MyChapterDao_Impl  myChapterDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int  i) {
        this.variant = i;
        this.owner = myChapterDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Runs the statement and builds an entity from the first row only. Extra rows are ignored and
     * an empty result yields null.
     */
    public final MyChapter queryFirst() {
        switch (this.variant) {
            case 0:
                // The cursor is read directly rather than copied into memory, and no cancellation
                // signal is passed.
                Cursor cursorQuery = DBUtil.query(this.owner.__db, this.statement, false, null);
                try {
                    // Column positions are looked up by name once before reading, so physical
                    // column order does not matter. A missing column throws
                    // IllegalArgumentException.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookUid");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "chapterId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "scrollPosition");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "pagePosition");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "finished");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "locked");
                    // index is an SQL keyword, but here it is only a cursor column name, so it
                    // needs no quoting.
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "index");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isBannerAdClaimed");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "unlockType");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isSentUnlockActionToAnalytic");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "maxScrollProgress");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "listenProgress");
                    MyChapter myChapter = null;
                    // Only the first row is read; an empty cursor leaves the result null.
                    if (cursorQuery.moveToFirst()) {
                        // NULL is kept as null rather than read as 0, because getLong returns 0
                        // for a NULL column.
                        Long lValueOf = cursorQuery.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow));
                        // bookId is read without a null check, so a NULL column would arrive as 0.
                        long j = cursorQuery.getLong(columnIndexOrThrow2);
                        String string = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
                        String string2 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                        int i = cursorQuery.getInt(columnIndexOrThrow5);
                        int i2 = cursorQuery.getInt(columnIndexOrThrow6);
                        // Booleans are stored as integers and any nonzero value counts as true;
                        // for example, 2 reads as true.
                        boolean z = cursorQuery.getInt(columnIndexOrThrow7) != 0;
                        boolean z2 = cursorQuery.getInt(columnIndexOrThrow8) != 0;
                        int i3 = cursorQuery.getInt(columnIndexOrThrow9);
                        boolean z3 = cursorQuery.getInt(columnIndexOrThrow10) != 0;
                        String string3 = cursorQuery.isNull(columnIndexOrThrow11) ? null : cursorQuery.getString(columnIndexOrThrow11);
                        // This flag is a nullable Boolean, so it is read as an Integer first to
                        // keep NULL distinct from false.
                        Integer numValueOf = cursorQuery.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow12));
                        Boolean z4 = numValueOf == null ? null : Boolean.valueOf(numValueOf.intValue() != 0);
                        // The stored REAL is narrowed to Float, matching the float the writer
                        // binds.
                        Float fValueOf = cursorQuery.isNull(columnIndexOrThrow13) ? null : Float.valueOf(cursorQuery.getFloat(columnIndexOrThrow13));
                        Long lValueOf2 = cursorQuery.isNull(columnIndexOrThrow14) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow14));
                        myChapter = new MyChapter(lValueOf, j, string, string2, i, i2, z, z2, i3, z3, string3, z4, fValueOf, lValueOf2);
                    }
                    return myChapter;
                } finally {
                    // The cursor is closed and the pooled statement released even when mapping
                    // throws; after this the instance cannot run again.
                    cursorQuery.close();
                    this.statement.release();
                }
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
        // Variants 0 and 1 return one MyChapter or null, while any other variant returns an
        // ArrayList, so callers must know which type to expect.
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
                    // The list is presized from the row count. An empty result yields an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row in
                    // query order.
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
                    // Released in finally, so the pooled statement is returned even when a row
                    // fails to map.
                    this.statement.release();
                }
        }
    }
}
