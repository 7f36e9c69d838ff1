/*
 * A Room DAO implementation for Localization rows in the UserSelectionsDatabase. The constructor
 * stores the database and builds an insertion adapter. Reads and writes run as suspend calls
 * through CoroutinesRoom.execute, and the work itself is delegated to BooksDao_Impl.TaskCallable
 * instances, which are chosen by an integer tag.
 */
package gm.passion.app.sections;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import gm.passion.app.books.BooksDao_Impl;
import gm.passion.app.domain.presistence.UserSelectionsDatabase;
import gm.passion.app.models.Localization;

import kotlin.coroutines.Continuation;

public final class SectionsDao_Impl implements SectionsDao {
    public final RoomDatabase __db;
    public final BooksDao_Impl.EntityInserter __insertionAdapterOfLocalization;

    public SectionsDao_Impl(final UserSelectionsDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfLocalization = new BooksDao_Impl.EntityInserter(this, db, 4);
    }

    public final Object getByIdAndLocale(final String localizationId, final String locale, final Continuation continuation) {
        // The query is acquired with two bind slots. Room indexes arguments from 1, so slot 1
        // takes localizationId and slot 2 takes locale.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Localization WHERE localizationId = ? AND locale = ?", 2);
        // A null argument is bound as SQL NULL. Because NULL = NULL is not true in SQL, a null id
        // or locale matches no row.
        if (localizationId == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, localizationId);
        }
        if (locale == null) {
            acquire.bindNull(2);
        }
        else {
            acquire.bindString(2, locale);
        }
        // The signal lets Room abort the running query if the calling coroutine is cancelled.
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs the read outside a transaction, and the continuation resumes with
        // the result the callable produces.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new BooksDao_Impl.TaskCallable(this, acquire, 12), continuation);
    }

    /**
     * Inserts in its own transaction; a row with the same id is replaced.
     */
    public final Object save(final Localization localization, final Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new BooksDao_Impl.TaskCallable(this, localization, 11), continuation);
    }
}
