/*
 * Sets lastReadChapter from the stored entry for the loaded book and prefetches that chapter; it
 * returns early while no book data is loaded.
 */
package gm.passion.app.ui.v2.books.book_preview

internal suspend fun BookPreviewV2ViewModel.loadChapterProgress() {
    val book = bookFullState.value.data ?: return
    val bookUid = book.bookId.orEmpty()
    val myBook = myBookDao.getByBookUid(bookUid)
    if (myBook == null) {
        lastReadChapter = null
        return
    }
    val chapterId = myBook.currentChapterId
    lastReadChapter = chapterId
    if (chapterId != null) {
        // Prefetch the last read chapter
        chaptersRepo.fetchChapter(book.bookId, chapterId)
    }
}
