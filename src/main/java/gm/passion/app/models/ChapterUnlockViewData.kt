/*
 * Holds display strings, an integer price and an optional list of wrapped chapters for one unlock
 * option.
 */
package gm.passion.app.models

data class ChapterUnlockViewData(
    val title: String,
    val subTitle: String,
    val totalPrice: String,
    val price: Int,
    val chaptersList: List<ChapterWrapper>? = null
)
