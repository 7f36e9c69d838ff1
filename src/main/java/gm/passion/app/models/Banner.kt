/*
 * Banner data with a required id, while cover, source, book and ad default to null.
 */
package gm.passion.app.models

data class Banner(
    val bannerId: String,
    val cover: String? = null,
    val source: String? = null,
    val book: Book? = null,
    val ad: String? = null,
)
