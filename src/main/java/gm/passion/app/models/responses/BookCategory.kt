/*
 * Book category whose book list Gson reads from the "books" key; every field defaults to null.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName
import gm.passion.app.models.Book

data class BookCategory(
    val id: Int? = null,
    val name: String? = null,
    val pos: Int? = null,
    @SerializedName("books")
    val list: List<Book>? = null,
)
