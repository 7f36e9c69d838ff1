/*
 * Emits navigation to the subscription screen's fragment, passing the loaded book and fixed place
 * and type values.
 */
package gm.passion.app.ui.v2.books.book_preview

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import gm.passion.app.data.Result

import kotlinx.coroutines.launch

fun BookPreviewV2ViewModel.runOpenSubscription() = viewModelScope.launch {

    // The provider is called before the book check, so it runs even when no book is loaded.
    val subscriptionScreen = subscriptionScreenProvider.provideScreen()
    val book = this@runOpenSubscription.book ?: return@launch
    _navigationFlow.emit(Result.success(
        Pair(
            subscriptionScreen.fragmentId,
            bundleOf(
                Pair("book", book),
                Pair("place", "book_preview"),
                Pair("type", "screen")
            )
        )
    ))
}
