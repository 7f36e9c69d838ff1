/*
 * Gson-mapped record that carries only the book_id string.
 */
package gm.passion.app.models.dto

import com.google.gson.annotations.SerializedName

data class RecBookDTO(
    @SerializedName("book_id")
    val bookId: String
)
