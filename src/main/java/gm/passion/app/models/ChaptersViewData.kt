/*
 * Holds the wrapped chapter details and an optional selected index, which defaults to null.
 */
package gm.passion.app.models

data class ChaptersViewData(
    val selectedIndex: Int? = null,
    val list: List<ChapterDetailsWrapper>
)
