/*
 * Loads the author's other books for a book preview, marking the author section as loading before
 * any fetch.
 */
package gm.passion.app.domain.usecases.book_preview

import gm.passion.app.data.Result
import gm.passion.app.models.Book

internal suspend fun FetchBookPreviewV2SectionsUseCase.fetchAuthorSection(book: Book) {
    authorSectionState = Result.loading()
    // A missing author or author userId returns early, leaving the section in its loading state.
    val author = book.author ?: return
    val userId = author.userId ?: return

    val books = getBooksByAuthorIdFirstPageUseCase.booksRepo.fetchBooksByAuthorId(userId, 30).getOrNull()
    if (books != null) {
        val list = books.toMutableList()
        // The book being previewed is not listed among the author's other books
        list.removeAll { bookToRemove -> bookToRemove.bookId == book.bookId }
        updateAuthorSection(list)
    }
}
