/*
 * Holds the book list for a section screen as a flow of Result values that starts in the loading
 * state. Only the read-only StateFlow is exposed to observers.
 */
package gm.passion.app.ui.section_books

import af.AppViewModel
import android.app.Application
import android.content.Context
import androidx.appcompat.widget.x_2
import de.UserSelectionRepository
import gm.passion.app.data.Result
import gm.passion.app.models.Book
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nd.ScreensAnalytics
import td.ScreenProvider
import zd.BooksRepository

class SectionBooksListViewModel(
    context: Context,
    private val booksRepo: BooksRepository,
    private val savedStateHandle: x_2,
    var provider: ScreenProvider,
    private val userSelectionRepo: UserSelectionRepository,
    private val screensAnalytics: ScreensAnalytics
) : AppViewModel(context.applicationContext as Application) {

    /**
     * Starts as Result.loading(), so collectors see a loading state before any list is emitted.
     * Only this class can push new values.
     */
    private val booksState = MutableStateFlow<Result<List<Book>>>(
        Result.loading()
    )
    val books: StateFlow<Result<List<Book>>> = booksState
}
