/*
 * Pairs an optional book with its optional order id and order number.
 */
package gm.passion.app.models

data class OrderedBookMedium(
        val orderId: String?,
        val orderNumber: Int?,
        val book: Book?
)
