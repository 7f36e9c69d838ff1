/*
 * Pairs an optional book with its order id and position number, all nullable.
 */
package gm.passion.app.models.dto

import com.google.gson.annotations.SerializedName

data class OrderedBookDTO (
    @SerializedName("books_order_id")
    val orderId: String?,
    @SerializedName("order_number")
    val orderNumber: Int?,
    val book: BookDTO?
)
