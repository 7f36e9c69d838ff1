/*
 * Reports the user as non-paying once at least five whole days have passed since the stored day-1
 * retention date and no first-purchase event is recorded. A missing or unparsable date falls back
 * to now, so the answer is then false.
 */
package gm.passion.app.coredomain

import gm.passion.app.util.extensions.e

import java.time.Duration
import java.time.LocalDateTime

class IsUserNonPayingUseCase(
    val paramsConfigSharedPref: CoreDomainConfigPref,
) {
    operator fun invoke(): Boolean {
        // Day-1 retention date; falls back to now when missing or unreadable
        val day1RetentionDate = try {
            paramsConfigSharedPref.sharedPref.getString(KEY_DAY_1_RETENTION_DATE, null)
                ?.let { LocalDateTime.parse(it) }
        } catch (exception: Exception) {
            e(exception)
            null
        } ?: LocalDateTime.now()
        val now = LocalDateTime.now()
        return try {
            // toDays truncates, so 4 days 23 hours gives 4 and false; any exception here is logged
            // and also yields false.
            Duration.between(day1RetentionDate, now).toDays() >= NON_PAYING_SUB_FLOW_MIN_DAYS_SINCE_OPENING_APP &&
                !paramsConfigSharedPref.isFirstPurchaseEventSent()
        } catch (exception: Exception) {
            e(exception)
            false
        }
    }

    private companion object {
        private const val KEY_DAY_1_RETENTION_DATE = "key_day_1_retention_date"
        private const val NON_PAYING_SUB_FLOW_MIN_DAYS_SINCE_OPENING_APP = 5L
    }
}
