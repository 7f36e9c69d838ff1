/*
 * Holds one slide's book id, name, genre, author and cover URL, mapped by Gson from snake_case
 * JSON keys.
 */
package gm.passion.app.models

import com.google.gson.annotations.SerializedName

data class Slide(
        @SerializedName("book_id") val bookId: String?,
        @SerializedName("book_name") val bookName: String?,
        val genre: String?,
        val author: String?,
        @SerializedName("cover") val coverUrl: String?
)
