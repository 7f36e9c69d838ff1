/*
 * Converts an ordered book to OrderedBookMedium; a null book stays null.
 */
package gm.passion.app.models.dto

import gm.passion.app.models.OrderedBookMedium

fun OrderedBookDTO.toOrderedBookMedium(): OrderedBookMedium = OrderedBookMedium(
    orderId, orderNumber, book?.toBook()
)
