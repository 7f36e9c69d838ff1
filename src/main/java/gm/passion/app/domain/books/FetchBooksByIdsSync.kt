/*
 * Passes the whole list of cached books to the repo's updateBooksIfRequired in one suspending
 * call, not one call per book.
 */
package gm.passion.app.domain.books

import gm.passion.app.models.BookLocalDTO
import kotlinx.coroutines.CoroutineScope

internal class FetchBooksByIdsSync(
    private val repo: BooksRepo,
    private val dbCachedBooksDTOs: List<BookLocalDTO>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        repo.updateBooksIfRequired(dbCachedBooksDTOs)
    }
}
