package gm.passion.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.room.TypeConverter
import gm.passion.app.domain.UserLocaleSharedPref
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale

class MainApp : Application() {

    /** Set when the app could not start its parts; the launch then shows only an error. */
    var everythingWentWrong = false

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

        /** A context whose resources use the app language the user chose (English by default). */
        fun setLocale(context: Context): Context =
            updateResources(context, UserLocaleSharedPref(context.applicationContext as Application).getLocale())

        /** Applies the language to the context's resources, and returns a context configured with it. */
        fun updateResources(context: Context, language: String): Context {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
            return context.createConfigurationContext(config)
        }
    }
}
