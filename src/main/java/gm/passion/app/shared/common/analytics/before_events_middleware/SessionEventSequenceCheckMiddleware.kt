/*
 * Advances a stored local session counter when the last recorded event time is more than 300
 * seconds in the past. Nothing changes if no time is stored or the stored time cannot be parsed.
 */
package gm.passion.app.shared.common.analytics.before_events_middleware

import gm.passion.app.shared.profile.data.local.MPProfileSessionSharedPref
import gm.passion.app.util.extensions.e

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

class SessionEventSequenceCheckMiddleware(val profileSessionPref: MPProfileSessionSharedPref) {

    fun execute(map: Map<String, Any?>) {

        var lastEventTime: LocalDateTime? = null

        try {
            // The stored value is parsed as a LocalDateTime; a parse failure is logged and leaves
            // lastEventTime null, so the counter stays as it is.
            lastEventTime = profileSessionPref.sharedPref.getString("KEY_SESSION_LAST_EVENT_TIME", null)?.let { LocalDateTime.parse(it) }
        } catch (exception: Exception) {
            e(exception)
        }

        if (lastEventTime == null) return

        // A new local session starts after 300 seconds without events
        val timeAfterSecond = 300

        // Example: last event at 10:00:00 and now 10:05:01 gives 301 seconds, so the counter moves
        // from 1 to 2. A gap of exactly 300 seconds does not advance it.
        val isNeedSessionIdInterval = lastEventTime
            .toInstant(TimeZone.currentSystemDefault())
            .epochSeconds + timeAfterSecond < Clock.System.now().epochSeconds

        if (isNeedSessionIdInterval) {
            val sequenceId = profileSessionPref.sharedPref.getInt("KEY_SESSION_SEQUENCE_ID", 1)
            profileSessionPref.sharedPref.edit().putInt("KEY_SESSION_SEQUENCE_ID", sequenceId + 1).apply()
        }
    }
}
