/*
 * Returns the current moment as a local date-time in the device's default time zone. The UTC time
 * comes from the server, or from the device clock when a stored preference flag disables server
 * time.
 */
package gm.passion.app.usecases.date

import gm.passion.app.data.remote.TimeDateSourceV2
import gm.passion.app.domain.persistence.ConfigSharedPref
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.TimeZone
import javax.inject.Inject

/**
 * Use case for providing current server time with timezone set
 * according user device timezone.
 */
class GetCurrentServerTimeWithUserTimeZoneUseCase @Inject constructor(
    private val timeDateSource: TimeDateSourceV2,
    private val configSharedPref: ConfigSharedPref,
) {
    suspend operator fun invoke(): LocalDateTime {
        val timestamp = if (configSharedPref.sharedPref.getBoolean(
                "key_disabled_server_time_for_subscription_coins_assign",
                false
            )
        ) {
            LocalDateTime.now(ZoneOffset.UTC)
        } else {
            timeDateSource.provideServerTime()
        }
        // The source time is treated as UTC, so 12:00 UTC becomes 14:00 on a device set to UTC+2.
        return timestamp!!
            .atZone(ZoneOffset.UTC)
            .withZoneSameInstant(
                TimeZone.getDefault().toZoneId()
            )
            .toLocalDateTime()
    }
}
