package gm.passion.app.usecases.search

import androidx.paging.PagingData

import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.models.Book

import kotlinx.coroutines.flow.Flow

/**
 * Receives its BooksRepo through the constructor and keeps it private.
 */
class FetchBooksByStoryUseCase(
    private val booksRepo: BooksRepo
) {
    /** The books whose title contains [title], page by page. */
    operator fun invoke(title: String): Flow<PagingData<Book>> = booksRepo.getBooksByPartialTitleStream(title)
}
