package gm.passion.app.domain.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import gm.passion.app.domain.presistence.UserSelectionsDatabase;
import gm.passion.app.models.entity.MyChapter;

/**
 * Binds MyChapter fields to the delete or update statement; Room calls bind once for each entity
 * passed to handle.
 */
public final class MyChapterDao_Impl$MutationAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes by id, any other value updates the whole row
    public final int variant;

    public MyChapterDao_Impl$MutationAdapter(UserSelectionsDatabase userSelectionsDatabase, int i) {
        super(userSelectionsDatabase);
        this.variant = i;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.variant) {
            case 0:
                MyChapter myChapter = (MyChapter) obj;
                // A null id binds NULL, which = never matches, so the delete then affects no rows.
                if (myChapter.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, myChapter.getId().longValue());
                }
                break;
            default:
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
                // Booleans are written as 1 or 0, matching the reader, which treats any nonzero
                // value as true.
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
                // For the nullable Boolean, null stays NULL, true becomes 1 and false becomes 0.
                Integer numValueOf = boolIsSentUnlockActionToAnalytic == null ? null : Integer.valueOf(boolIsSentUnlockActionToAnalytic.booleanValue() ? 1 : 0);
                if (numValueOf == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, numValueOf.intValue());
                }
                if (myChapter2.getMaxScrollProgress() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    // The float is widened to double for binding without loss; for example, 0.25f
                    // binds as 0.25.
                    supportSQLiteStatement.bindDouble(13, myChapter2.getMaxScrollProgress().floatValue());
                }
                if (myChapter2.getListenProgress() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, myChapter2.getListenProgress().longValue());
                }
                // Position 15 feeds the WHERE id clause, so an update with a null id changes no
                // row.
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
                // With OR REPLACE, new values that clash with a unique constraint remove the
                // conflicting row instead of failing the update.
                return "UPDATE OR REPLACE `MyChapter` SET `id` = ?,`bookId` = ?,`bookUid` = ?,`chapterId` = ?,`scrollPosition` = ?,`pagePosition` = ?,`finished` = ?,`locked` = ?,`index` = ?,`isBannerAdClaimed` = ?,`unlockType` = ?,`isSentUnlockActionToAnalytic` = ?,`maxScrollProgress` = ?,`listenProgress` = ? WHERE `id` = ?";
        }
    }
}
