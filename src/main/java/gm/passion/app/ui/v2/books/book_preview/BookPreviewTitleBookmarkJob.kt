/*
 * Toggles read-later for the loaded book, publishes the result, logs a read_later engage event and
 * recomposes the sections.
 */
package gm.passion.app.ui.v2.books.book_preview

import gm.passion.app.util.extensions.getBookEngageInputParams

import gm.passion.app.models.entity.MyBook
import gm.passion.app.data.Result

class BookPreviewTitleBookmarkJob(
    private val model: BookPreviewV2ViewModel,
    private val sections: List<Any?>
) {
    suspend operator fun invoke() {
        // Does nothing without a loaded book; navigationBook is not consulted here.
        val book = model.book ?: return
        val myBook: MyBook? = model.toggleBookmarkUseCase(book)
        // A null MyBook from the toggle is published as not bookmarked.
        model._bookMarkFlow.value = Result.success(myBook?.isInReadLater ?: false)
        val map = LinkedHashMap<String, Any>()
        map.putAll(getBookEngageInputParams(book.name.orEmpty(), book.bookId.orEmpty(), null))
        model.bookPreviewAnalytics.logBookEngage("read_later", map)
        model.composeUseCaseSections(sections)
    }
}
