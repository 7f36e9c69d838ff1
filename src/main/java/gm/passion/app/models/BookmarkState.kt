/*
 * Bookmark flag together with whether its tooltip should be shown.
 */
package gm.passion.app.models

data class BookmarkState(
    val bookmarked: Boolean,
    val showTooltip: Boolean,
)
