package gm.passion.app.ui.old_screens.tags

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.models.Book
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.books.GetBooksByTagIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import gm.passion.app.util.extensions.toBundle

/**
 * The base class gets the application context, so the passed context is not kept; the cast assumes
 * applicationContext is an Application.
 */
class TagBooksViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val bookPreviewScreenProvider: BookPreviewScreenProvider,
    private val getBooksByTagId: GetBooksByTagIdUseCase,
    val screensAnalytics: ScreensAnalytics
): BaseAndroidViewModel(context.applicationContext as Application) {

    // Emits the destination fragment id together with its arguments
    private val _navigationFlow =
        MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState =
        _navigationFlow.asSharedFlow()

    fun openBook(book: Book) {
        viewModelScope.launch {
            val config = bookPreviewScreenProvider.provideScreen(
                mapOf(
                    "place" to "tags",
                    "book" to book,
                    "section" to "tags"
                )
            )
            // No replay is configured, so an event emitted while nothing collects navigationState
            // is lost, and emit suspends until current collectors take it.
            _navigationFlow.emit(Result.success(config.fragmentId to config.params.toBundle()))
        }
    }

}
