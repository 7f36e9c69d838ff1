package gm.passion.app.shared.graphql.data.models.wrappers

import gm.passion.app.shared.graphql.data.models.MPBook

/**
 * The book is null when none was found; the chapters are always there, empty when none.
 */
data class MPBookWithChaptersPairResponse(
    val pair: Pair<MPBook?, MPChaptersResponse>
)
