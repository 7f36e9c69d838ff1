/*
 * Holds a notification's body and position, tied to one genre's id and name.
 */
package gm.passion.app.models.responses

data class GenreNotification(
    val id: Int,
    val genre_id: Int,
    val genre_name: String,
    val position: Int,
    val body: String
)
