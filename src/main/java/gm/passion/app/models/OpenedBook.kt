/*
 * Describes an opened book: its id, an optional loaded book, progress, and a flag for showing
 * progress.
 */
package gm.passion.app.models

data class OpenedBook(
    val bookId: String,
    val book: Book? = null,
    val progress: Int,
    val showProgress: Boolean = true
)
