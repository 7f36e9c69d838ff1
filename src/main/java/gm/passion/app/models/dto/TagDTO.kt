/*
 * The tag record as Gson parses it; "tag_id" fills tagId.
 */
package gm.passion.app.models.dto

import com.google.gson.annotations.SerializedName

data class TagDTO(
    @SerializedName("tag_id")
    val tagId: String = "",
    val title: String = "",
    val hot: Boolean = false,
    val slug: String? = null
)
