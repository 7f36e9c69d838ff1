/*
 * Moves the reader to the first chapter of the next book in the series. It fetches that book's
 * chapters, saves read progress at the first one, and logs book-finished, book-started and
 * chapter-open events. It then posts a container asking the screen to open that chapter.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.e

import gm.passion.app.data.Result
import gm.passion.app.models.NextBookContainer

suspend fun ReadChapterViewModel.runNavigateToNextBookInSeries() {
    // If there is no next-book data or the chapter fetch fails, the function returns without doing
    // anything.
    val nextBook = nextBookIdInSeriesFlow.value.data ?: return
    val nextChapters = chaptersRepo.fetchChaptersForBookId(nextBook.bookId ?: "").getOrNull() ?: return
    // A next book with no chapters is never opened.
    if (nextChapters.isNotEmpty()) {
        navigationToNextBookTriggered = true
        val firstChapter = nextChapters[0]
        // This lookup runs before progress is saved. A missing record, or one not in my books,
        // triggers the book-started log below.
        val isMyBookFromServer = myBookDao.getByBookUid(nextBook.bookId ?: "")
        booksRepo.saveReadProgress(nextBook, firstChapter.chapterId, 0, 1)
        if (chapter != null) {
            book?.let { logBookFinished(it) }
        }
        if (isMyBookFromServer == null || !isMyBookFromServer.isInMyBooks) {
            try {
                readChapterLogging.logBookStartedNavigation(1, nextBook)
            } catch (ignored: Exception) {
                e(ignored)
            }
        }
        logChapterOpen(
            "open",
            parentId,
            firstChapter.chapterId,
            1,
            nextBook,
            unlockedBy = null,
            chapter = firstChapter
        )
        isInit = false
        _openAnotherChapterFlow.postValue(
            Result.success(
                NextBookContainer(
                    nextBook,
                    firstChapter.chapterId,
                    1,
                    false
                )
            )
        )
    }
}
