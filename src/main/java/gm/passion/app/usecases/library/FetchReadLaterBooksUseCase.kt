/*
 * Loads the books flagged read-later in the local table and returns their fetched records as
 * OpenedBook entries with zero progress and hidden progress.
 */
package gm.passion.app.usecases.library

import gm.passion.app.data.Response
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.models.OpenedBook

class FetchReadLaterBooksUseCase(private val dao: MyBookDao, private val booksRepo: BooksRepo) {
    suspend operator fun invoke(): Response<List<OpenedBook>> {
        val books = dao.getByReadLater(true)
        val uids = books.map { it.uid }
        // Emptiness is checked before nulls are filtered, so rows whose uids are all null still
        // reach fetchBooksByIds with an empty list.
        if (uids.isEmpty()) return Response(emptyList<OpenedBook>())
        val nonNullUids = uids.filterNotNull()
        // A failed fetch returns an empty list.
        val booksCache = booksRepo.fetchBooksByIds(nonNullUids).getOrNull() ?: return Response(emptyList<OpenedBook>())

        return Response(
            booksCache.map {
                OpenedBook(
                    bookId = it.bookId.orEmpty(),
                    book = it,
                    progress = 0,
                    showProgress = false
                )
            }
        )
    }
}
