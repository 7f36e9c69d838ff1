package gm.passion.app.shared.graphql.data.models.wrappers

/**
 * Equality compares the whole list element by element.
 */
data class MPBooksWithFullChaptersListResponse(
    val booksWithFullChapters: List<MPBook>
)
