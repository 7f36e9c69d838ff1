/*
 * Groups the unlock options with an integer balance that defaults to zero.
 */
package gm.passion.app.models

data class ChaptersUnlockViewData(
    val list: List<ChapterUnlockViewData>,
    val balance: Int = 0
)
