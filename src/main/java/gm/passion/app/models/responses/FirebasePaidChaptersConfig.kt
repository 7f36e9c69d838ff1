/*
 * Groups locked-book entries under an id; the book list may be null.
 */
package gm.passion.app.models.responses

data class FirebasePaidChaptersConfig(
    val id: String,
    val books: List<FirebaseLockedBook>? = null
)
