/*
 * Wraps a single non-null book identifier read from the JSON key "book_id".
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName

data class BookId(
    @SerializedName("book_id") val bookId: String,
)
