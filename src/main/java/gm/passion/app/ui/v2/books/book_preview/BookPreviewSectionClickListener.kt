/*
 * Handles two section clicks, expanding the description and toggling the title bookmark; sections
 * is the list the view model recomposes after each change.
 */
package gm.passion.app.ui.v2.books.book_preview

import gm.passion.app.util.extensions.getBookEngageInputParams

import android.view.View
import androidx.lifecycle.viewModelScope
import gm.passion.app.util.extensions.safeLaunch

class BookPreviewSectionClickListener(
    private val model: BookPreviewV2ViewModel,
    private val sections: List<Any?>,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            // "read more" on the description
            0 -> {
                // Logs a generic event, then a book engage event whose name and id become empty
                // strings when no book is available.
                model.analytics.analytics.logEvent("read_more_preview", emptyMap())
                val analyticsBook = model.book ?: model.navigationBook
                val bookName = analyticsBook?.name.orEmpty()
                val bookId = analyticsBook?.bookId.orEmpty()
                val map = LinkedHashMap<String, Any>()
                map.putAll(getBookEngageInputParams(bookName, bookId, null))
                model.bookPreviewAnalytics.logBookEngage("read_more_description", map)
                // BookPreviewStyler reads this flag to pick the expanded description height, so it
                // is set before the sections are recomposed.
                model.readMoreClicked.value = true
                model.composeUseCaseSections(sections)
            }
            // bookmark toggle on the title
            else -> {
                // Any id other than 0 runs the bookmark job inside safeLaunch.
                model.viewModelScope.safeLaunch(block = { BookPreviewTitleBookmarkJob(model, sections)() })
            }
        }
    }
}
