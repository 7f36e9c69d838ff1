/*
 * Keeps a BooksRepo in a public property and defines no methods.
 */
package gm.passion.app.usecases.author

import gm.passion.app.domain.books.BooksRepo

class GetBooksByAuthorIdFirstPageUseCase(
    val booksRepo: BooksRepo
)
