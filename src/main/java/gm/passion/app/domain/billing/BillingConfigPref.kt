/*
 * Reads a last-chance timer start time from a private billing preferences file, where it is stored
 * as text. A missing key and text that cannot be parsed both give null. Parse failures are logged
 * through e.
 */
package gm.passion.app.domain.billing

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import gm.passion.app.util.extensions.e
import java.time.LocalDateTime

private const val KEY_LAST_CHANCE_TIMER_START_DATE = "key_last_chance_timer_start_date"

class BillingConfigPref(context: Application) {
    val sharedPref: SharedPreferences by lazy { context.getSharedPreferences("billing_config_prefs", Context.MODE_PRIVATE) }
    fun getLastChanceTimerStartTime(): LocalDateTime? {
        return try {
            val offerId = sharedPref.getString(KEY_LAST_CHANCE_TIMER_START_DATE, null)
                ?: return null
            // LocalDateTime.parse expects ISO local date-time text, so text in any other format
            // throws and is turned into null below.
            LocalDateTime.parse(offerId)
        } catch (exception: Exception) {
            e(exception)
            null
        }
    }
}
