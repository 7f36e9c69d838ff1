/*
 * Carries a book's language as the API sends it: its id, locale keyword and display title.
 */
package gm.passion.app.models.dto

import com.google.gson.annotations.SerializedName

data class BookLanguageDTO(
    @SerializedName("language_id")
    val languageId: String?,
    @SerializedName("keyword")
    val locale: String?,
    @SerializedName("title")
    val name: String?
)
