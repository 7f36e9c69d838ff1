/*
 * Pairs two string ids, which Gson reads from and writes to the JSON keys book_id and rec_book_id.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName

data class NextBookRec(
    @SerializedName("book_id")
    val bookId: String,

    @SerializedName("rec_book_id")
    val recBookId: String
)
