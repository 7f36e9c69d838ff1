/*
 * Groups search results into authors, books and tags. Each list defaults to empty, so an unset
 * category needs no null check.
 */
package gm.passion.app.models.wrappers

import gm.passion.app.models.Author
import gm.passion.app.models.Book
import gm.passion.app.models.TagFull

data class SearchAllWrapper(
    val authors: List<Author> = listOf(),
    val books: List<Book> = listOf(),
    val tags: List<TagFull> = listOf()
)
