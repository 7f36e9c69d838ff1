/*
 * Wraps one optional chapter id from the chapter_id key, defaulting to null.
 */
package gm.passion.app.models.dto

import com.google.gson.annotations.SerializedName

data class FirstChapterDTO (
    @SerializedName("chapter_id")
    val chapterId: String? = null
)
