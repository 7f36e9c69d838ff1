/*
 * Abstract Room database declaring two DAO accessors, UserSelectionDao and SelectionDao, for a
 * concrete subclass to implement.
 */
package gm.passion.app.domain.persistence;

import androidx.room.RoomDatabase;

import dao.SelectionDao;
import dao.UserSelectionDao;

public abstract class UserSelectionsDatabase extends RoomDatabase {
    public abstract UserSelectionDao userSelectionDao();
    public abstract SelectionDao selectionDao();
}
