package gm.passion.app.usecases.search

import androidx.paging.PagingData

import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.models.Book

import kotlinx.coroutines.flow.Flow

class FetchBooksByAuthorUseCase(
    private val booksRepo: BooksRepo
) {
    /** The books of the authors whose name contains [authorName], page by page. */
    operator fun invoke(authorName: String): Flow<PagingData<Book>> = booksRepo.getBooksByAuthorNameStream(authorName)
}
