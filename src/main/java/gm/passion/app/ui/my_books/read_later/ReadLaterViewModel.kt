/*
 * Holds the read-later list state for its screen as a StateFlow of Result over OpenedBook items.
 * Only this class writes the private MutableStateFlow, and screens read it through readLater.
 */
package gm.passion.app.ui.my_books.read_later

import af.AppViewModel
import android.app.Application
import android.content.Context
import ce.OpenedBooksRepository
import gm.passion.app.data.Result
import gm.passion.app.models.OpenedBook
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nd.ScreensAnalytics

class ReadLaterViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val readLaterRepo: OpenedBooksRepository,
    private val screensAnalytics: ScreensAnalytics,
) : AppViewModel(context.applicationContext as Application) {

    /**
     * It starts as Result.loading(), so collectors get a loading state at first.
     */
    private val _readLaterState = MutableStateFlow<Result<List<OpenedBook>>>(Result.loading())
    val readLater: StateFlow<Result<List<OpenedBook>>> = _readLaterState

}
