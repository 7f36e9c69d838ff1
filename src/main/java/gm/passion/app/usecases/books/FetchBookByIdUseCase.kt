/*
 * Passes a book id straight to BooksRepo.fetchBookById.
 */
package gm.passion.app.usecases.books

import gm.passion.app.domain.books.BooksRepo

class FetchBookByIdUseCase(
    val booksRepo: BooksRepo
) {
    suspend operator fun invoke(bookId: String) = booksRepo.fetchBookById(bookId)
}
