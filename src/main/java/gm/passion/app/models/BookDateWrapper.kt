/*
 * Holds a book together with a single date as one immutable value.
 */
package gm.passion.app.models

import java.util.Date

data class BookDateWrapper(
    val book: Book,
    val date: Date
)
