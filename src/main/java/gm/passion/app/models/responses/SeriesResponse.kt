/*
 * Carries a series from JSON with its id, title and ordered books, and Gson maps the renamed keys
 * onto them.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName

import gm.passion.app.models.dto.OrderedBookDTO

data class SeriesResponse(
    @SerializedName("series_id")
    val id: String?,
    val title: String?,
    @SerializedName("booksOrder")
    val orderedBooks: List<OrderedBookDTO>?
)
