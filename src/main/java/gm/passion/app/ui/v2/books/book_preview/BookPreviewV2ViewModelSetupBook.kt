/*
 * Fills the book preview in two passes: first from the possibly partial book passed in, then from
 * the full book fetched by id, carrying over a chapter count fetched in between. Chapter and
 * full-book failures are caught separately, so a failure in one does not stop the other.
 */
package gm.passion.app.ui.v2.books.book_preview


import gm.passion.app.data.Result
import gm.passion.app.models.Book
import gm.passion.app.util.extensions.e

suspend fun BookPreviewV2ViewModel.setupBook(bookFromNavArgs: Book?) {
    bookFromNavArgs ?: return
    getLikeBookState()
    setupPreDrawBookSections(bookFromNavArgs)
    val bookMarkState = fetchBookmarkStateUseCase.invoke(bookFromNavArgs)
    _bookMarkFlow.value = Result.success(bookMarkState)
    fetchBookPreviewSections.fetchSections(bookFromNavArgs, false)
    // Stays 0 if the chapter fetch throws, but becomes null if the fetch returns a failed result,
    // because getOrNull then yields null.
    var chaptersCount: Int? = 0
    val bookId = bookFromNavArgs.bookId ?: return
    try {
        val chaptersResult = chaptersRepo.fetchChaptersForBookId(bookId)

        val result = chaptersResult.getOrNull()
        chaptersCount = result?.size
        bookFromNavArgs.chaptersCount = chaptersCount
    } catch (e: Exception) {
        sendErrorMessage(e, true)
    }
    try {

        val resultBookFull = fetchBookByIdUseCase.booksRepo.fetchFullBookById(bookId)
        if (resultBookFull.isSuccess) {
            val fullBook = resultBookFull.getOrNull()
            _bookFullFlow.value = Result.success(fullBook)
            // A successful result that holds null goes to the run branch and is only logged.
            fullBook?.apply {
                this.chaptersCount = chaptersCount
                loadChapterProgress()
                setupPreDrawBookSections(this)
                fetchBookPreviewSections.fetchSections(this, true)
            } ?: kotlin.run {
                e(resultBookFull.exceptionOrNull())
            }
        } else {
            e(resultBookFull.exceptionOrNull())
        }
    } catch (e: Exception) {
        // bookId cannot be null here because of the early return above, so which flag is sent
        // depends only on name and coverUrl.
        if (bookFromNavArgs.name != null && bookFromNavArgs.coverUrl != null && bookFromNavArgs.bookId != null) {
            sendErrorMessage(e, true)
        } else {
            sendErrorMessage(e, false)
        }
    }
}
