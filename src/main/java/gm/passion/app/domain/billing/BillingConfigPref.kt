package gm.passion.app.domain.billing

import android.app.Application
import android.content.SharedPreferences
import dev.chrisbanes.insetter.e
import gm.passion.app.auth.`AuthConfigSharedPref$sharedPref$2`
import java.time.LocalDateTime

private const val KEY_LAST_CHANCE_TIMER_START_DATE = "key_last_chance_timer_start_date"

internal class BillingConfigPref(context: Application) {
    val sharedPref: SharedPreferences by lazy(`AuthConfigSharedPref$sharedPref$2`(context, 7))
    /**
     * Returns null when nothing is stored. A stored value that LocalDateTime.parse rejects is
     * passed to e, and the call also returns null.
     */
    fun getLastChanceTimerStartTime(): LocalDateTime? {
        return try {
            val offerId = sharedPref.getString(KEY_LAST_CHANCE_TIMER_START_DATE, null)
                ?: return null
            LocalDateTime.parse(offerId)
        } catch (exception: Exception) {
            e(exception)
            null
        }
    }
}
