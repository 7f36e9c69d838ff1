package gm.passion.app.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState

import gm.passion.app.models.Book
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.util.extensions.toBookList

/**
 * The books whose title contains the given text, page by page from page 0. A page that can't be
 * had ends loading with an error; a page with no books ends the list.
 */
class BooksPartialTitlePagingDataSource(
    private val title: String,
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
                .fetchBooksByPartialTitle(title = title, skip = page, take = PAGE_SIZE)
                .getOrNull()?.books?.toBookList()
                ?: return LoadResult.Error(IllegalStateException("No search results for $title"))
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
    }
}
