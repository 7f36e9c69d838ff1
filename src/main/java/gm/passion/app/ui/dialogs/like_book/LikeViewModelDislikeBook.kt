/*
 * Applies a dislike through dislikeBookUseCase on ioDispatcher, then emits success once the call
 * returns.
 */
package gm.passion.app.ui.dialogs.like_book

import gm.passion.app.data.Result
import gm.passion.app.models.Book
import kotlinx.coroutines.launch

fun LikeViewModel.dislikeBook(book: Book) = scope.launch(ioDispatcher) {
    dislikeBookUseCase.invoke(book)
    _saveResultFlow.emit(Result.success(true))
}
