/*
 * Per-book lock entry read by Gson, which maps JSON "book_id" to bookId.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName

data class FirebaseLockedBook(
    @SerializedName("book_id")
    val bookId: Long,
    val locked: Long
)
