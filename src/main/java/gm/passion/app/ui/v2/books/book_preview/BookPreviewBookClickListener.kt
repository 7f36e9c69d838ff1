/*
 * Routes clicks on a book view to the view model, where the type code picks recommendation,
 * same-author, chapter-list or author handling. The book is captured per listener, so each list
 * item needs its own instance.
 */
package gm.passion.app.ui.v2.books.book_preview

import android.view.View
import androidx.lifecycle.viewModelScope
import gm.passion.app.models.Book
import gm.passion.app.models.BookPreviewSection
import gm.passion.app.util.extensions.safeLaunch

class BookPreviewBookClickListener(
    private val model: BookPreviewV2ViewModel,
    private val book: Book,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // recommended book
            0 -> {
                // Types 0 and 1 differ only in the BookPreviewSection tag given to onBookClick.
                // Both run on ioDispatcher and read model.section when the block runs.
                model.viewModelScope.safeLaunch(
                    context = model.ioDispatcher,
                    block = { model.onBookClick(
                        BookPreviewSection.YOU_MIGHT_ALSO_LIKE,
                        book,
                        model.section
                    ) }
                )
            }

            // other book of the same author
            1 -> {
                model.viewModelScope.safeLaunch(
                    context = model.ioDispatcher,
                    block = { model.onBookClick(
                        BookPreviewSection.AUTHOR,
                        book,
                        model.section
                    ) }
                )
            }

            // chapter list
            2 -> {
                model.viewModelScope.safeLaunch(block = { model.onChapterListClick(book) })
            }

            // author, preferring the loaded book's author
            else -> {
                // Takes the loaded book's author first, then this listener's book; if both are
                // null the click is dropped and nothing is launched.
                val author = model.book?.author ?: book.author ?: return
                model.viewModelScope.safeLaunch(block = { model.onAuthorClick(author) })
            }
        }
    }
}
