/*
 * Genre read from JSON; id and title default to empty, link and books to null.
 */
package gm.passion.app.models.dto

import com.google.gson.annotations.SerializedName

data class GenreDTO(
    @SerializedName("genre_id")
    val genre_id: String = "",
    val title: String = "",
    val link: String? = null,
    val books : List<BookDTO>? = null
)
