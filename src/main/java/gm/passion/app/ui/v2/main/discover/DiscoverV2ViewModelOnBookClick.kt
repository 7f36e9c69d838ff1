/*
 * Reports a book tap in a section to the book-preview graph handler, asks the preview screen
 * provider for a screen built from place, book, section and source, and emits that screen's
 * fragment id with its params as a navigation event.
 */
package gm.passion.app.ui.v2.main.discover

import androidx.core.os.bundleOf

import gm.passion.app.data.Result
import gm.passion.app.models.Book
import gm.passion.app.models.ScreenConfiguration
import gm.passion.app.models.Section

internal suspend fun DiscoverV2ViewModel.runOnBookClick(section: Section, book: Book, subscriptionPlace: String?, source: Int) {
    // A null slug falls back to the section name, and a missing book id or name is logged as
    // "default".
    discoverGraphNodesHandler.bookPreviewGraphNodesHandler.startBookFromSection(
        section.slug ?: section.section,
        book.bookId ?: "default",
        book.name ?: "default"
    )
    val screen = bookPreviewScreenProvider.provideScreen(
        mapOf(
            "place" to subscriptionPlace,
            "book" to book,
            "section" to section.section,
            "source" to source
        )
    ) as ScreenConfiguration
    // The params map is spread into a Bundle as key-value pairs, and the cast above throws if the
    // provider returns another type.
    _navigationFlow.emit(Result.success(screen.fragmentId to bundleOf(*(screen.params.toList().toTypedArray()))))
}
