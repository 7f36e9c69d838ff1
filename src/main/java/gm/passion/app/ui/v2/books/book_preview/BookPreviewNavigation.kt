/*
 * Once a book is known, decides whether opening it must first show the adult content notice or can
 * go straight to runOpenBook.
 */
package gm.passion.app.ui.v2.books.book_preview

import androidx.lifecycle.viewModelScope
import gm.passion.app.models.BookAlertEffect
import kotlinx.coroutines.launch
import gm.passion.app.util.extensions.e

class BookPreviewNavigation(
    private val model: BookPreviewV2ViewModel
) {
    suspend operator fun invoke() {
        // Falls back to navigationBook when no book is loaded; with neither, nothing happens.
        val book = model.book ?: model.navigationBook ?: return

        // A missing id or name is reported through e and stops navigation.
        if (book.bookId == null || book.name == null) {
            e(IllegalStateException("Cant handle navigation, bookId or name was null"))
            return
        }

        when {
            model.isEligibleToShowAdultContentNoticeUseCase(book) -> {
                model._alertFlow.send(BookAlertEffect.AdultContentRead)
            }
            else -> model.runOpenBook()
        }
    }
}
