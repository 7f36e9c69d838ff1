/*
 * Logs the table-of-contents tap with the book's name and id, blanking nulls, then emits
 * navigation to the chapter list carrying the whole book.
 */
package gm.passion.app.ui.v2.books.book_preview

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.Book

internal suspend fun BookPreviewV2ViewModel.onChapterListClick(book: Book) {
    val bookNamePrint = book.name ?: ""
    val bookIdPrint = book.bookId ?: ""
    bookPreviewAnalytics.logTableOfContentClicked(bookNamePrint, bookIdPrint)

    _navigationFlow.emit(
        Result.success(
            Pair(R.id.ChaptersListFragment, bundleOf("book" to book))
        )
    )
}
