/*
 * Logs how a book was opened through the reader graph handler, then always emits navigation to the
 * read activity with the book and source.
 */
package gm.passion.app.ui.v2.main.discover

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.Book

internal suspend fun DiscoverV2ViewModel.runOpenBook(source: Int, book: Book, sectionSlug: String?) {
    // Source 7 logs a continue-reading open, and a non-null slug also logs a section open, so one
    // call can log both and resolve the chapter twice.
    if (source == 7) {
        val chapterId = resolveChapterNumByChapterIdUseCase(book)
        discoverGraphNodesHandler.openReaderFromContinueReading(
            chapterId,
            book.name ?: "default",
            book.bookId ?: "default"
        )
    }
    sectionSlug?.let {
        val chapterId = resolveChapterNumByChapterIdUseCase(book)
        discoverGraphNodesHandler.openReaderFromSection(
            it,
            book.name ?: "default",
            chapterId,
            book.bookId ?: "default"
        )
    }
    // chapterId is always sent as null here; the resolved chapter only reaches the logs.
    _navigationFlow.emit(
        Result.success(
            R.id.read_activity to bundleOf(
                "book" to book,
                "chapterId" to null,
                "source" to source
            )
        )
    )
}
