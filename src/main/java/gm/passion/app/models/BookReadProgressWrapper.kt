/*
 * Wraps a single book id and carries no progress value itself.
 */
package gm.passion.app.models

data class BookReadProgressWrapper(
    val bookId: String
)
