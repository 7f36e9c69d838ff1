/*
 * Wraps one cached book in a one-element list and passes it to the repo's updateBooksIfRequired in
 * a single suspending call.
 */
package gm.passion.app.domain.books

import gm.passion.app.models.BookLocalDTO
import kotlinx.coroutines.CoroutineScope

internal class FetchBookByIdBook(
    private val repo: BooksRepo,
    private val dbCachedBook: BookLocalDTO
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        repo.updateBooksIfRequired(listOf(dbCachedBook))
    }
}
