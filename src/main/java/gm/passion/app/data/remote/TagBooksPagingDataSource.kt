package gm.passion.app.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState

import dev.chrisbanes.insetter.toBookList

import gm.passion.app.shared.graphql.data.models.wrappers.MPBookListResponse
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource

class TagBooksPagingDataSource(
    private val tagId: String,
    private val mpRemoteGraphqlDataSource: MPRemoteGraphqlDataSource
) : PagingSource<Int, Any>() {

    /**
     * Picks the key nearest the anchor: one after the closest page's previous key, or one before
     * its next key.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {

        // A null key means the first load, starting at 0.
        val offset = params.key ?: 0

        return try {
            val response = mpRemoteGraphqlDataSource
                .fetchTagBooksListByTagId(tagId = tagId, offset = offset, limit = 20)
                .getOrNull() as MPBookListResponse?
            val books: List<Any>? = response?.books?.toBookList()

            // No books ends loading with an error instead of an empty page.
            if (books.isNullOrEmpty()) {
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
            LoadResult.Error(e)
        }
    }
}
