package gm.passion.app.shared.graphql.data.models.wrappers

/**
 * A null chapter list is distinct from an empty list.
 */
data class MPBookWithChaptersPairResponse(
    val pair: Pair<MPBook, List<MPChapter>?>
)
