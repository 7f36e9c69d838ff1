/*
 * Wraps a non-null list of chapters as one response value.
 */
package gm.passion.app.shared.graphql.data.models.wrappers

import gm.passion.app.shared.graphql.data.models.MPChapter

data class MPChaptersResponse(
    val chapters: List<MPChapter>
)
