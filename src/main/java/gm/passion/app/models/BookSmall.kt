/*
 * Compact book record; Gson fills name from title and coverUrl from cover.
 */
package gm.passion.app.models

import com.google.gson.annotations.SerializedName

data class BookSmall(
    val id: String,
    @SerializedName("title")
    val name: String,
    @SerializedName("cover")
    val coverUrl: String
)
