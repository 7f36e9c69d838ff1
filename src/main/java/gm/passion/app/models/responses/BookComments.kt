/*
 * Comments for one book, with the book's identifier read from the JSON "id" key.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName

data class BookComments(
    @SerializedName("id") val bookUuid: String?,
    val comments: List<Comment>?
)
