/*
 * Slide data where every field defaults to null and book can be reassigned after creation.
 */
package gm.passion.app.models

data class BannerSlide(
    val bannerId: String? = null,
    val cover: String? = null,
    val source: String? = null,
    var book: Book? = null,
    val ad: String? = null
)
