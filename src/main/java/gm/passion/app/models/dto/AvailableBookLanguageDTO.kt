/*
 * Gson maps the book_id and language JSON keys onto two nullable fields.
 */
package gm.passion.app.models.dto

import com.google.gson.annotations.SerializedName

data class AvailableBookLanguageDTO(
	@SerializedName("book_id") val bookId: String?,
	@SerializedName("language") val language: BookLanguageDTO?
)
