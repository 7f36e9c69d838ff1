/*
 * Gson-mapped record pairing a series with its order number and order id; any absent JSON key
 * leaves its field null.
 */
package gm.passion.app.models.dto

import com.google.gson.annotations.SerializedName

import gm.passion.app.models.SeriesSmall

data class OrderedSeriesDTO(
    @SerializedName("books_order_id")
    val bookOrderId: String?,
    @SerializedName("order_number")
    val orderNumber: Int?,
    @SerializedName("series")
    val series: SeriesSmall?,
)
