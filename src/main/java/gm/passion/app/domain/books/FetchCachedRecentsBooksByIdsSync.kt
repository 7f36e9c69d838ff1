/*
 * Forwards the list of cached recent books, unchanged, to the repo's updateBooksIfRequired and
 * suspends until that call returns.
 */
package gm.passion.app.domain.books

import gm.passion.app.models.BookLocalDTO
import kotlinx.coroutines.CoroutineScope

internal class FetchCachedRecentsBooksByIdsSync(
    private val repo: BooksRepo,
    private val dbCachedBooksDTOs: List<BookLocalDTO>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        repo.updateBooksIfRequired(dbCachedBooksDTOs)
    }
}
