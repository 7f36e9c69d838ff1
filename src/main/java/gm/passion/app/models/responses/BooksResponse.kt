/*
 * Holds a list of Book objects as one response payload.
 */
package gm.passion.app.models.responses

import gm.passion.app.models.Book

data class BooksResponse(
    val books: List<Book>
)
