package gm.passion.app.usecases.books

import androidx.paging.PagingSource
import androidx.paging.PagingState
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.models.Book

/**
 * The author's books, page by page (page numbers from 0), as FetchBooksForAuthorUseCase's pager
 * reads them. A failed page ends loading with its error; an empty page ends the list.
 */
class TagBooksStream(
    private val authorId: String,
    private val booksRepository: BooksRepo,
) : PagingSource<Int, Book>() {

    override fun getRefreshKey(state: PagingState<Int, Book>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> {
        val page = params.key ?: 0
        val response = booksRepository.fetchBooksByAuthorIdPage(authorId, page, 20)
        val books = response.getOrNull()
            ?: return LoadResult.Error(response.exceptionOrNull() ?: IllegalStateException())
        return LoadResult.Page(
            data = books,
            prevKey = if (page == 0) null else page - 1,
            nextKey = if (books.isEmpty()) null else page + 1,
        )
    }
}
