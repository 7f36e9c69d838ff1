package gm.passion.app.domain.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Prepares delete statements only. The BookNotificationState variant with a placeholder needs its
 * bookId bound by the caller before it runs.
 */
public final class MyChapterDao_Impl$ClearAllStatement extends SharedSQLiteStatement {
    // selects which delete statement is prepared
    public final int variant;
    public final Object owner;
    public MyChapterDao_Impl$ClearAllStatement(Object  owner, RoomDatabase roomDatabase, int  i) {
        super(roomDatabase);
        this.variant = i;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.variant){
            case 0: return "DELETE FROM MyChapter";
            case 1: return "DELETE FROM BookNotificationState";
            default: return "DELETE FROM BookNotificationState WHERE bookId = ?";
        }

    }
}
