/*
 * Holds one user comment, with Gson reading the JSON keys date, like and cover into these property
 * names.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

data class Comment(
    val id: String = UUID.randomUUID().toString(),
    val name: String?,
    @SerializedName("date")
    val dateTime: Date?,
    @SerializedName("like")
    val likeCount: Int?,
    val text: String?,
    @SerializedName("cover")
    val userPhotoUrl: String?,
)
