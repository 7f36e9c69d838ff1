/*
 * Holds a genre's id, name, nullable image URL and optional book id list.
 */
package gm.passion.app.models.responses

data class FirebaseGenre(val id: Long, val name: String, val books: List<Long>? = null,val image_url: String?)
