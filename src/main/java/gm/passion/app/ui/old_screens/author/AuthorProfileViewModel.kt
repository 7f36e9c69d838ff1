/*
 * Passes the author's book paging straight through from the use case, and turns a book tap into a
 * navigation event. On ioDispatcher, the preview provider picks the destination fragment and its
 * parameters. These are emitted as an id and Bundle pair on navigationState.
 */
package gm.passion.app.ui.old_screens.author

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gm.passion.app.data.Result
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.models.Book
import gm.passion.app.usecases.books.FetchBooksForAuthorUseCase
import gm.passion.app.util.extensions.toBundle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/** The author profile: the author's books, page by page, and the book page a tapped book opens. */
class AuthorProfileViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val bookPreviewScreenProvider: BookPreviewScreenProvider,
    private val fetchBooksForAuthorUseCase: FetchBooksForAuthorUseCase,
) : ViewModel() {

    // Emits the destination fragment id together with its arguments
    private val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    /**
     * Has no replay, so only collectors active at the moment of a tap receive the event.
     */
    val navigationState = _navigationFlow.asSharedFlow()

    fun fetchBooksForAuthor(authorId: String) = fetchBooksForAuthorUseCase(authorId)

    fun onBookClicked(book: Book) {
        viewModelScope.launch(ioDispatcher) {
            // Both "place" and "section" are set to SCREEN_PLACE, so the provider sees this screen
            // as the book's origin.
            val config = bookPreviewScreenProvider.provideScreen(
                mapOf("place" to SCREEN_PLACE, "book" to book, "section" to SCREEN_PLACE)
            )
            _navigationFlow.emit(Result.success(config.fragmentId to config.params.toBundle()))
        }
    }

    companion object {
        const val SCREEN_PLACE = "author_profile"
    }
}
