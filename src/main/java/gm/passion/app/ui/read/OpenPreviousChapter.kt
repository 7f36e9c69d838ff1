/*
 * Goes back one chapter once a book and chapter are loaded and the chapter has a non-blank
 * previous id. It logs the closed offer and the chapter close as "backward", resets the
 * initial-chapter state, then loads the previous chapter through fetchData. Any exception is
 * passed to e.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.e

suspend fun ReadChapterViewModel.runOpenPreviousChapter(
    scrollPercentage: Float,
    screenProportion: Float,
) {
    try {
        book ?: return
        val chapter = this.chapter ?: return

        logOfferClosed()

        val prevId = chapter.previousId

        // The offer-close log above has already run, so a missing previous id still logs it but
        // skips the chapter-close log and the fetch.
        if (prevId.isNullOrBlank()) return

        initialChapterFlag = 0L
        book?.let { book ->
            logChapterClose(
                chapter.chapterId,
                chapter.position,
                book,
                "backward",
                scrollPercentage,
                screenProportion
            )
        }
        isInit = false
        fetchData(book!!, chapter.previousId, chapter.position, false)
    } catch (e: Exception) {
        e(e)
    }
}
