/*
 * Clears isInit, then, only when a book is set, logs the offer as closed and a table-of-contents
 * click, and emits navigation to the chapters bottom sheet.
 */
package gm.passion.app.ui.v2.audio_books

import androidx.core.os.bundleOf
import gm.passion.app.R
import gm.passion.app.data.Result

suspend fun ListenAudioBookViewModel.onChapterListClicked() {
    isInit = false
    book?.also { book ->
        logOfferClosed()
        bookPreviewAnalytics.logTableOfContentClicked(
            book.name.orEmpty(),
            book.bookId.orEmpty(),
            chapter?.position
        )
        // The bundle keys book and chapterId carry the whole book and currentChapterId to the
        // sheet.
        _navDirectionsFlow.emit(
            Result.success(
                R.id.chaptersBottomSheet to bundleOf(
                    "book" to book,
                    "chapterId" to currentChapterId
                )
            )
        )
    }
}
