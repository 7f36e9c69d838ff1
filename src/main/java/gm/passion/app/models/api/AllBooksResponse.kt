/*
 * Book list response; data is nullable, so callers must handle a missing list.
 */
package gm.passion.app.models.api

import gm.passion.app.models.dto.BookDTO

data class AllBooksResponse(
    val data: List<BookDTO>? = null
)
