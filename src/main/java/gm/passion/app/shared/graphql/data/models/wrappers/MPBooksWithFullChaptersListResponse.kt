/*
 * Wraps books paired with their full chapters as one list response.
 */
package gm.passion.app.shared.graphql.data.models.wrappers

import gm.passion.app.shared.graphql.data.models.BookWithFullChapters

data class MPBooksWithFullChaptersListResponse(
    val booksWithFullChapters: List<BookWithFullChapters>
)
