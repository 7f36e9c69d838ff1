/*
 * Holds one book entry: an Int id and position, cover, title and author strings, and a Long
 * bookId.
 */
package gm.passion.app.models.responses

data class OnboardingFavBook(
    val id: Int,
    val position: Int,
    val cover: String,
    val title: String,
    val author: String,
    val bookId: Long
)
