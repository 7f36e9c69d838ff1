package gm.passion.app.usecases.search

import gm.passion.app.domain.books.BooksRepo

class FetchBooksByAuthorUseCase(
    private val booksRepo: BooksRepo
) {
}
