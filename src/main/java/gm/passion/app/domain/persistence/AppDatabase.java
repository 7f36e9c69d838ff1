/*
 * Abstract Room database base type that declares no DAO accessors.
 */
package gm.passion.app.domain.persistence;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
}
