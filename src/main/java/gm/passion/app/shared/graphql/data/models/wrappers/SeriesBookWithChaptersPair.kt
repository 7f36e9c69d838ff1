package gm.passion.app.shared.graphql.data.models.wrappers

/**
 * The second value may be null, so handle it separately from empty.
 */
data class SeriesBookWithChaptersPair(
    val pair: Pair<MPBook, List<MPChapter>?>
)
