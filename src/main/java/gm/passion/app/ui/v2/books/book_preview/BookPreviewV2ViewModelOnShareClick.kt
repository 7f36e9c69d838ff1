/*
 * Logs the share tap, falling back to navigationBook when getBook is null, then always emits true
 * on the share flow.
 */
package gm.passion.app.ui.v2.books.book_preview

import gm.passion.app.data.Result

internal suspend fun BookPreviewV2ViewModel.onShareClick() {
    val bookPrint = getBook() ?: navigationBook
    val nameBookPrint = bookPrint?.name ?: ""
    val bookIdPrint = bookPrint?.bookId ?: ""
    bookPreviewAnalytics.logShareStoryClicked(nameBookPrint, bookIdPrint)

    _shareFlow.emit(Result.success(true))
}
