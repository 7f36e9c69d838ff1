package gm.passion.app.usecases.books

import gm.passion.app.domain.books.BooksRepo

class FetchFullBookByIdUseCase(private val booksRepo: BooksRepo) {


}
