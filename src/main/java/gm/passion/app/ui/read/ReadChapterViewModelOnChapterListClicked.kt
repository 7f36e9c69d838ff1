/*
 * Reacts to opening the table of contents: it logs the click, emits a navigation to the chapter
 * list carrying the book and the current chapter id, then logs the chapter as closed.
 */
package gm.passion.app.ui.read

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result

internal suspend fun ReadChapterViewModel.runOnChapterListClicked(scrollPercentage: Float, screenProportion: Float) {
    // These two assignments run before the book check, so they take effect even when no book is
    // loaded.
    isInit = false
    initChapterId = currentChapterId
    book ?: return
    logOfferClosed()

    bookPreviewAnalytics.logTableOfContentClicked(book?.name.orEmpty(), book?.bookId.orEmpty(), chapter?.position)

    _navDirectionsFlow.emit(
        Result.success(
            R.id.chapterListFragment to bundleOf(
                "book" to book,
                "chapterId" to currentChapterId
            )
        )
    )

    chapter?.apply {
        logChapterClose(
            chapterId,
            position,
            this@runOnChapterListClicked.book!!,
            "exit_table_of_content",
            scrollPercentage,
            screenProportion,
        )
    }
}
