/*
 * Pairs a book with an optional chapter id and index, plus a latest flag.
 */
package gm.passion.app.models

data class NextBookContainer(
    val book: Book,
    val chapterId: String?,
    val index: Long?,
    val latest: Boolean
)
