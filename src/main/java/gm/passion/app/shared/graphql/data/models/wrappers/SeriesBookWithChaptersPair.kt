package gm.passion.app.shared.graphql.data.models.wrappers

import gm.passion.app.shared.graphql.data.models.MPBook

/**
 * A book of the series with its chapters.
 */
data class SeriesBookWithChaptersPair(
    val pair: Pair<MPBook, MPChaptersResponse>
)
