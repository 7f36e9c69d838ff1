/*
 * Collects series books, each paired with its chapters, into one list.
 */
package gm.passion.app.shared.graphql.data.models.wrappers

data class SeriesBookWithChaptersPairResponse(
    val booksWithChapters: List<SeriesBookWithChaptersPair>
)
