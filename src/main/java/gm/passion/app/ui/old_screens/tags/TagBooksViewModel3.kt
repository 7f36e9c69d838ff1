/*
 * Opens a book preview from a search list. openBook passes the book, a section name and an integer
 * source to the book preview screen provider. It then emits the returned fragment id, with its
 * parameters as a Bundle, on navigationState for the screen to collect.
 */
package gm.passion.app.ui.old_screens.tags

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.models.Book
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.books.GetBooksByTagIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import gm.passion.app.util.extensions.toBundle

class TagBooksViewModel3(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val bookPreviewScreenProvider: BookPreviewScreenProvider,
    analytics: NavigationAnalytics,
    val getBooksByTagId: GetBooksByTagIdUseCase,
    val screensAnalytics: ScreensAnalytics
): BaseAndroidViewModel(context.applicationContext as Application) {
    // Emits the destination fragment id together with its arguments
    private val _navigationFlow =
        MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState =
        _navigationFlow.asSharedFlow()

    fun openBook(book: Book, section: String, source: Int) {
        viewModelScope.launch {
            // Only place is fixed here; section and source are passed through from the caller
            // unchanged.
            val config = bookPreviewScreenProvider.provideScreen(
                mapOf(
                    "place" to "search_screen",
                    "book" to book,
                    "section" to section,
                    "source" to source
                )
            )
            // The shared flow keeps no replay, so the event reaches only collectors that are
            // active at the time of emit. Emit suspends until each of them has received it.
            _navigationFlow.emit(Result.success(config.fragmentId to config.params.toBundle()))
        }
    }

}
