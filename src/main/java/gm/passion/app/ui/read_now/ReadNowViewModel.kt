/*
 * Declares a read-now view model that exposes books as a read-only StateFlow of a Result seeded
 * with Result.initial(), next to a separately assignable list.
 */
package gm.passion.app.ui.read_now

import af.AppViewModel
import android.app.Application
import android.content.Context
import androidx.appcompat.widget.x_2
import gm.passion.app.data.Result
import gm.passion.app.models.Book
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nd.ScreensAnalytics
import ve.ContentRepository

class ReadNowViewModel(
    context: Context,
    val ioDispatcher: CoroutineDispatcher,
    private val repository: ContentRepository,
    sharedState: x_2,
    private val analytics: ScreensAnalytics
) : AppViewModel(context.applicationContext as Application) {
    private val mutableBooks = MutableStateFlow<Result<List<Book>>>(Result.initial())
    val books: StateFlow<Result<List<Book>>> = mutableBooks
    var bookList: List<Book> = listOf()
}
