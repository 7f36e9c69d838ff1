package gm.passion.app.models.responses

import mb.b_2

/**
 * One entry of FirebasePaidChaptersConfig.books; both fields are non-null Longs.
 */
data class FirebaseLockedBook(
    @b_2("book_id")
    val bookId: Long,
    val locked: Long
)
