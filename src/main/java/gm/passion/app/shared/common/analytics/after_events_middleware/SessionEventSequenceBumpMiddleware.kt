/*
 * Records the current local time as the session's last event time in the profile session
 * preferences.
 */
package gm.passion.app.shared.common.analytics.after_events_middleware

import gm.passion.app.shared.profile.data.local.MPProfileSessionSharedPref

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class SessionEventSequenceBumpMiddleware(
		private val profileSessionPref: MPProfileSessionSharedPref
){
	/**
	 * The map is not read. Each call overwrites the stored value, which has no zone offset, so it
	 * is read in local time.
	 */
	fun execute(map: Map<String, Any?>){
		val time: LocalDateTime = Clock.System.now().toLocalDateTime(timeZone = TimeZone.currentSystemDefault())
		profileSessionPref.sharedPref.edit().putString("KEY_SESSION_LAST_EVENT_TIME", time.toString()).apply()
	}
}
