package gm.passion.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.room.TypeConverter
import dagger.Lazy
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.domain.UserLocaleSharedPref
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import javax.inject.Inject

class MainApp : Application() {

    /** The analytics that the push service logs deliveries and tokens with. */
    @Inject
    lateinit var analytics: Lazy<MPAnalyticsHelper>

    /** The analytics that the pending-purchases worker logs reconciled purchases with. */
    @Inject
    lateinit var purchaseAnalytics: Lazy<MPPurchaseAnalytics>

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
