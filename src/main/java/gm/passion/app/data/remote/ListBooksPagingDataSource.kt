package gm.passion.app.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState

import gm.passion.app.models.Book
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.util.extensions.toBookList

/**
 * The books of a backend list (a home section), page by page from page 0. A first page that can't
 * be had ends loading with an error; a later page with no books ends the list.
 */
class ListBooksPagingDataSource(
    private val listId: String,
    private val mpRemoteGraphqlDataSource: MPRemoteGraphqlDataSource
) : PagingSource<Int, Book>() {

    override fun getRefreshKey(state: PagingState<Int, Book>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> {
        val page = params.key ?: 0
        return try {
            val books = mpRemoteGraphqlDataSource
                .fetchBooksBySectionId(id = listId, pageIndex = page, take = PAGE_SIZE)
                .getOrNull()?.books?.toBookList()
            if (books == null && page == 0) {
                LoadResult.Error(IllegalStateException("No list with id $listId"))
            } else {
                LoadResult.Page(
                    data = books.orEmpty(),
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = if (books.isNullOrEmpty()) null else page + 1,
                )
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private companion object {
        /** Pages are numbered, so each holds the same count whatever size the pager asks for. */
        const val PAGE_SIZE = 20
    }
}
