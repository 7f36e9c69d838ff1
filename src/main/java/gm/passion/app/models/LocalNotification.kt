/*
 * Notification data whose id, body and genre can be reassigned after creation, while title stays
 * fixed.
 */
package gm.passion.app.models

data class LocalNotification(
    var id: Int,
    val title: String,
    var body: String,
    var genre: String
)
