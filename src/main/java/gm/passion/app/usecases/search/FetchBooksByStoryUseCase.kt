package gm.passion.app.usecases.search

import gm.passion.app.domain.books.BooksRepo

/**
 * Receives its BooksRepo through the constructor and keeps it private.
 */
class FetchBooksByStoryUseCase(
    private val booksRepo: BooksRepo
) {
}
