/*
 * Keeps the books for a read-now screen in two forms: a read-only StateFlow of a Result seeded
 * with Result.initial(), and a plain list that getBook reads by index.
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

class ReadNowMain2ViewModel(
    context: Context,
    val ioDispatcher: CoroutineDispatcher,
    private val repository: ContentRepository,
    private val sharedState: x_2,
    private val screensAnalytics: ScreensAnalytics
) : AppViewModel(context.applicationContext as Application) {

    private val mutableBooks = MutableStateFlow<Result<List<Book>>>(Result.initial())
    val books: StateFlow<Result<List<Book>>> = mutableBooks
    var bookList: List<Book> = listOf()

    fun getBook(position: Int): Book? {
        // Reads bookList, not the flow. With three books, position 2 returns the third book and
        // position 3 returns null; an empty list makes the bound -1, so position 0 yields null.
        return if (position <= bookList.size - 1) bookList[position] else null
    }
}
