/*
 * Builds a remote paging source of book DTOs on demand. An integer kind chooses the query type,
 * and the identifier and the repo's shared mpRemoteGraphqlDataSource are passed to it.
 */
package gm.passion.app.domain.books

import androidx.paging.PagingSource
import gm.passion.app.data.remote.AuthorBooksPagingDataSource
import gm.passion.app.data.remote.BooksAuthorNamePagingDataSource
import gm.passion.app.data.remote.BooksPartialTitlePagingDataSource
import gm.passion.app.data.remote.ListBooksPagingDataSource
import gm.passion.app.data.remote.TagBooksPagingDataSource
import gm.passion.app.models.BookRemoteDTO

/**
 * Because the class implements a function type, an instance can be passed directly as a Pager's
 * pagingSourceFactory.
 */
internal class BooksPagingSourceFactory(
    private val kind: Int,
    private val identifier: String,
    private val repo: BooksRepo
) : () -> PagingSource<Int, BookRemoteDTO> {

    // kind selects the paging source: tag, author, list, author name, else partial title
    private fun create() = when (kind) {
        0 -> TagBooksPagingDataSource(identifier, repo.mpRemoteGraphqlDataSource)
        1 -> AuthorBooksPagingDataSource(identifier, repo.mpRemoteGraphqlDataSource)
        2 -> ListBooksPagingDataSource(identifier, repo.mpRemoteGraphqlDataSource)
        3 -> BooksAuthorNamePagingDataSource(identifier, repo.mpRemoteGraphqlDataSource)
        else -> BooksPartialTitlePagingDataSource(identifier, repo.mpRemoteGraphqlDataSource)
    }

    /**
     * Returns a new source on every call, since an invalidated PagingSource cannot be reused.
     */
    override fun invoke(): PagingSource<Int, BookRemoteDTO> = create()
}
