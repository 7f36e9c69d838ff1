/*
 * Wraps ChapterDetailsData with an errno code and msg, all nullable.
 */
package gm.passion.app.models.responses

data class ChapterDetailsResponse(
    val errno: Int? = null,
    val data: ChapterDetailsData? = null,
    val msg: String? = null
)
