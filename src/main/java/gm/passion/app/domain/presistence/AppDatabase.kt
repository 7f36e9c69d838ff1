/*
 * Declares an empty abstract Room database class with no entities or DAOs.
 */
package gm.passion.app.domain.presistence

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {


}
