/*
 * Pages a tag's books from the GraphQL source for Android Paging, using a zero-based page number
 * as the key and asking for 20 books per page. Each load turns the response into Book models and
 * links neighbouring pages by stepping the number up or down by one.
 */
package gm.passion.app.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState

import gm.passion.app.models.Book
import gm.passion.app.shared.graphql.data.models.wrappers.MPBookListResponse
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.util.extensions.toBookList

class TagBooksPagingDataSource(
    private val tagId: String,
    private val mpRemoteGraphqlDataSource: MPRemoteGraphqlDataSource
) : PagingSource<Int, Book>() {

    override fun getRefreshKey(state: PagingState<Int, Book>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Works out the anchor page's own number from its neighbours: a page with prevKey 2 is
            // page 3, and the first page (prevKey null, nextKey 1) is page 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> {

        val offset = params.key ?: 0

        return try {
            val response = mpRemoteGraphqlDataSource
                .fetchTagBooksListByTagId(id = tagId, pageNumber = offset, pageSize = 20)
                .getOrNull() as MPBookListResponse?
            val books: List<Book>? = response?.books?.toBookList()

            // A missing response ends loading with an error; an empty page ends pagination.
            if (books == null) {
                LoadResult.Error(IllegalStateException())
            } else {
                LoadResult.Page(
                    data = books,
                    prevKey = if (offset == 0) {
                        null
                    } else {
                        offset - 1
                    },
                    nextKey = if (books.isEmpty()) {
                        null
                    } else {
                        offset + 1
                    }
                )
            }
        } catch (e: Exception) {
            // Any exception thrown while fetching or mapping becomes a load error instead of
            // propagating.
            LoadResult.Error(e)
        }
    }
}
