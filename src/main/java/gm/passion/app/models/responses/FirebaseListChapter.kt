/*
 * Holds one chapter entry for Gson; only bookId is renamed, from "book_id", while other fields
 * keep their own names.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName

data class FirebaseListChapter(
    var id: String = "",
    @SerializedName("book_id") var bookId: Long?,
    val title: String = "",
    val pos: Long? = 0,
    val next: String? = null,
    val prev: String? = null
)
