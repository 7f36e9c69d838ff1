/*
 * Nullable hour and minute pair, nested under push_notifications_time in the notifications config.
 */
package gm.passion.app.models.responses

data class FirebaseNotificationsTime(val hour: Int?, val minute: Int?)
