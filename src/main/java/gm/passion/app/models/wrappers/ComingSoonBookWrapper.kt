/*
 * Pairs a book with whether a reminder is set for it.
 */
package gm.passion.app.models.wrappers

import gm.passion.app.models.Book

data class ComingSoonBookWrapper(
    val book: Book,
    val isReminderSet: Boolean,
)
