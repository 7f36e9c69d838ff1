package gm.passion.app

import android.app.Application
import androidx.room.TypeConverter
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class MainApp : Application() {

    /**
     * Room's date converter for UserSelectionsDatabase: a LocalDateTime is stored as epoch
     * milliseconds, taken in the device's current zone.
     */
    companion object {
        @TypeConverter
        fun fromTimestamp(value: Long?): LocalDateTime? =
            value?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }

        @TypeConverter
        fun dateToTimestamp(date: LocalDateTime?): Long? =
            date?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()
    }
}
