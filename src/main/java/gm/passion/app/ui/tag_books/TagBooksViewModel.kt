/*
 * Holds a Result of a book list in a flow that starts empty and is exposed read-only. The books
 * repository is kept privately, and the eventTracker argument is not stored.
 */
package gm.passion.app.ui.tag_books

import base.AppViewModel
import android.app.Application
import android.content.Context
import androidx.appcompat.widget.x_2
import gm.passion.app.data.Result
import gm.passion.app.models.Book
import analytics.ScreensAnalytics
import flow.MutableStateFlow
import flow.StateFlow
import books.BooksRepository

class TagBooksViewModel(
    context: Context,
    private val booksRepo: BooksRepository,
    eventTracker: x_2,
    val screensAnalytics: ScreensAnalytics,
) : AppViewModel(context.applicationContext as Application) {
    private val mutableBooks = MutableStateFlow(Result.empty<List<Book>>())
    val books: StateFlow<Result<List<Book>>> = mutableBooks
}
