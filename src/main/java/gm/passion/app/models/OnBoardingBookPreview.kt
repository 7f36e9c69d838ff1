/*
 * Pairs an optional Book with an integer type and an optional genre, which is null by default.
 */
package gm.passion.app.models

data class OnBoardingBookPreview(
    val book: Book?,
    val type: Int,
    val genre: String? = null
)
