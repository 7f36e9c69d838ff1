/*
 * Marks the current chapter as read once the reader finishes it, and logs a book-finished event
 * only if the chapter was not already finished.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.safeLaunch

internal suspend fun ReadChapterViewModel.runFinishReading(isAtTheBottom: Boolean) {
    val book = book

    if (!isBookRead(isAtTheBottom)) {
        return
    }

    val chapter = chapter
    val chapterId = chapter?.chapterId
    if (book == null || chapterId == null) return

    if (isChapterFinished(chapterId)) {
        // no-op
    } else {
        logBookFinished(book)
        // Marking runs on the IO dispatcher in the view model's scope, so this function returns
        // before it completes.
        scope.safeLaunch(ioDispatcher) {
            chapter?.let { chapter -> runMarkChapterAsRead(chapter) }
        }
    }
}
