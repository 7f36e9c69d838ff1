package gm.passion.app.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState

import gm.passion.app.models.Book
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.util.extensions.toBookList

/**
 * The books of the authors whose name contains the given text, page by page from page 0. No
 * matching author gives an empty list; a page that can't be had ends loading with an error.
 */
class BooksAuthorNamePagingDataSource(
    private val authorName: String,
    private val mpRemoteGraphqlDataSource: MPRemoteGraphqlDataSource
) : PagingSource<Int, Book>() {

    private var authorIds: ArrayList<String>? = null

    override fun getRefreshKey(state: PagingState<Int, Book>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> {
        val page = params.key ?: 0
        return try {
            // The authors are looked up once, on the first page.
            val ids = authorIds ?: mpRemoteGraphqlDataSource
                .fetchAuthorIdsListByAuthorName(authorName, AUTHORS_LIMIT)
                .getOrNull()?.ids?.filterNotNullTo(ArrayList())
                ?.also { authorIds = it }
                ?: return LoadResult.Error(IllegalStateException("No authors for $authorName"))
            if (ids.isEmpty()) {
                return LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
            }
            val books = mpRemoteGraphqlDataSource
                .fetchBookListByAuthorIds(ids, skip = page, take = PAGE_SIZE)
                .getOrNull()?.books?.toBookList()
                ?: return LoadResult.Error(IllegalStateException("No books for $authorName"))
            LoadResult.Page(
                data = books,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (books.isEmpty()) null else page + 1,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private companion object {
        /** Pages are numbered, so each holds the same count whatever size the pager asks for. */
        const val PAGE_SIZE = 20
        const val AUTHORS_LIMIT = 20
    }
}
