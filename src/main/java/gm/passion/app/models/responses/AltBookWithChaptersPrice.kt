/*
 * Groups a book id and two string settings with that book's alternate chapters.
 */
package gm.passion.app.models.responses

data class AltBookWithChaptersPrice(
    val bookId: String,
    val mediaSources: String,
    val rolloutConfig: String,
    val altChapters: List<FirebaseAltChapter>,
)
