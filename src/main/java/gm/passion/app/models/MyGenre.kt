/*
 * Immutable genre entry with a favorite flag; id defaults to null.
 */
package gm.passion.app.models

data class MyGenre(
    val id: Long? = null,
    val genreId: String,
    val favorite: Boolean
)
