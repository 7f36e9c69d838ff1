/*
 * Emits navigation to the listen book screen with the book and source; when source is 7 it first
 * resolves the chapter and logs a continue-reading open.
 */
package gm.passion.app.ui.v2.main.discover

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.Book

internal suspend fun DiscoverV2ViewModel.runOpenListenBook(source: Int, book: Book) {
    if (source == 7) {
        val chapterId = resolveChapterNumByChapterIdUseCase(book)
        discoverGraphNodesHandler.openReaderFromContinueReading(
            chapterId,
            book.name ?: "default",
            book.bookId ?: "default"
        )
    }
    // chapterId is sent as null; the resolved chapter only goes to the log.
    _navigationFlow.emit(
        Result.success(
            R.id.listen_book_fragment to bundleOf(
                "book" to book,
                "chapterId" to null,
                "source" to source
            )
        )
    )
}
