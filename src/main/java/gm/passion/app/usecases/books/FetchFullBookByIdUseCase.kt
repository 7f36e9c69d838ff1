package gm.passion.app.usecases.books

import gm.passion.app.domain.books.BooksRepo

class FetchFullBookByIdUseCase(val booksRepo: BooksRepo) {

    /** The book with its full details, from the local cache or the backend (see BooksRepo.fetchFullBookById). */
    suspend operator fun invoke(bookId: String) = booksRepo.fetchFullBookById(bookId)
}
