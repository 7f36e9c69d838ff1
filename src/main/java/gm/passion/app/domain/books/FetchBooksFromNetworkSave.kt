package gm.passion.app.domain.books

import gm.passion.app.models.BookRemoteDTO
import kotlinx.coroutines.CoroutineScope

/**
 * Persists remote books directly through the local data source, with no freshness check here.
 */
internal class FetchBooksFromNetworkSave(
    private val repo: BooksRepo,
    private val books: List<BookRemoteDTO>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // saveBooks switches to the data source's IO dispatcher itself
        repo.localDataSource.saveBooks(books)
    }
}
