/*
 * Pairs a book id with one integer price and a nullable list of chapter numbers.
 */
package gm.passion.app.models.responses

data class FirebaseDynamicChapterPrice (
    val bookId: String,
    val newPrice: Int,
    val chapters: List<Int>?
)
