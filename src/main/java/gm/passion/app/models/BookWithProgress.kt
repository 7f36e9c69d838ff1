/*
 * Pairs a book with an integer progress value for that book.
 */
package gm.passion.app.models

data class BookWithProgress(
    val book: Book,
    val progress: Int
)
