/*
 * Opens the audiobook player for the loaded book, unless an adult-content notice applies; then
 * only an alert effect is sent and no navigation happens. Without a book, nothing is emitted.
 */
package gm.passion.app.ui.v2.books.book_preview

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.BookAlertEffect

import kotlinx.coroutines.launch

fun BookPreviewV2ViewModel.runOpenAudioBook() = viewModelScope.launch {

    val book = book ?: return@launch

    if (isEligibleToShowAdultContentNoticeUseCase(book)) {
        _alertFlow.send(BookAlertEffect.AdultContentListenable)
        return@launch
    }
    // The opened book id is recorded before the navigation event is emitted.
    _openAudioBookFlow.value = book.bookId
    _navigationFlow.emit(
        Result.success(
            Pair(
                R.id.listen_book_fragment,
                bundleOf(
                    Pair("book", book),
                    Pair("chapterId", lastReadChapter)
                )
            )
        )
    )
}
