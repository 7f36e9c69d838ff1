/*
 * Immutable value holding a notification's id, position and body text.
 */
package gm.passion.app.models.responses

data class GeneralNotification(
    val id: Int,
    val position: Int,
    val body: String
)
