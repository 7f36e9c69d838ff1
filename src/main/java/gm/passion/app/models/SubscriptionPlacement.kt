/*
 * Pairs a place with a chapter position; Gson maps the chapter_pos and show_all keys.
 */
package gm.passion.app.models

import com.google.gson.annotations.SerializedName

data class SubscriptionPlacement(
    val place: String,
    @SerializedName("chapter_pos")
    val chapterPosition: Long,
    @SerializedName("show_all")
    val showAll: Boolean? = false,
)
