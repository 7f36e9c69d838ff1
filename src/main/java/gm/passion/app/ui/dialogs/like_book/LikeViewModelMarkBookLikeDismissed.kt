/*
 * Records on ioDispatcher that the like prompt was dismissed; emits no save result.
 */
package gm.passion.app.ui.dialogs.like_book

import gm.passion.app.models.Book
import kotlinx.coroutines.launch

fun LikeViewModel.markBookLikeDismissed(book: Book) = scope.launch(ioDispatcher) {
    markBookLikeDismissedUseCase.invoke(book)
}
