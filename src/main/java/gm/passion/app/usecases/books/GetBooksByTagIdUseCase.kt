/*
 * Hands back the repository's paged stream of books for a tag, unchanged.
 */
package gm.passion.app.usecases.books

import androidx.paging.PagingData

import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.models.Book

import kotlinx.coroutines.flow.Flow

class GetBooksByTagIdUseCase(private val booksRepo: BooksRepo) {
    operator fun invoke(tagId: String): Flow<PagingData<Book>> {
        return booksRepo.getTagBooksStream(tagId)
    }
}
