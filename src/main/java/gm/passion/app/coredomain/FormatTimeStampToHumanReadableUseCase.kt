/*
 * Formats epoch milliseconds as a UTC date-time with an offset suffix, building a new formatter on
 * each call, so 0 gives 1970-01-01 00:00:00Z.
 */
package gm.passion.app.coredomain

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object FormatTimeStampToHumanReadableUseCase {
    @JvmStatic
    operator fun invoke(timestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ssX", Locale.UK)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val netDate = Date(timestamp)
        return sdf.format(netDate)
    }
}
