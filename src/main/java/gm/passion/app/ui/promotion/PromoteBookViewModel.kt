/*
 * Backs the book promotion screen. One book is published through a StateFlow that starts at
 * Result.loading(), and a separate LiveData carries the result of an action on a book. The book
 * field holds the current book and is null until set.
 */
package gm.passion.app.ui.promotion

import af.AppViewModel
import android.app.Application
import android.content.Context
import androidx.appcompat.widget.x_2
import androidx.lifecycle.LiveData
import gm.passion.app.data.Result
import gm.passion.app.models.Book
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nd.ScreensAnalytics
import te.PromoteRepository
import vh.MutableResultLiveData

class PromoteBookViewModel(
    context: Context,
    private val analyticsTracker: x_2,
    private val promoteRepo: PromoteRepository,
    private val screensAnalytics: ScreensAnalytics
) : AppViewModel(context.applicationContext as Application) {

    private val mutableBook = MutableStateFlow<Result<Book>>(Result.loading())
    val bookState: StateFlow<Result<Book>> = mutableBook

    private val mutableResult = MutableResultLiveData<Result<Book>>()
    val result: LiveData<Result<Book>> = mutableResult

    var book: Book? = null

}
