/*
 * Exposes an author's books as a paged Flow, loaded 20 items per page without placeholders.
 */
package gm.passion.app.usecases.books

import androidx.paging.Pager
import androidx.paging.PagingConfig
import gm.passion.app.domain.books.BooksRepo

class FetchBooksForAuthorUseCase(
    private val booksRepo: BooksRepo
) {
    operator fun invoke(authorId: String) = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false),
        pagingSourceFactory = {
            TagBooksStream(
                authorId = authorId,
                booksRepository = booksRepo
            )
        }
    ).flow
}
