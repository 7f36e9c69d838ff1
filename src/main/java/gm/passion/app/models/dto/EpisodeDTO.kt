/*
 * Pairs episode text with a chapter id read from the chapter_id key.
 */
package gm.passion.app.models.dto

import com.google.gson.annotations.SerializedName

data class EpisodeDTO(
    @SerializedName("chapter_id")
    val chapterId: String,
    val text: String
)
