/*
 * A search record; Gson fills query from the JSON field named title.
 */
package gm.passion.app.models

import com.google.gson.annotations.SerializedName

data class Search(
    val id: String?,
    @SerializedName("title")
    val query: String?
)
