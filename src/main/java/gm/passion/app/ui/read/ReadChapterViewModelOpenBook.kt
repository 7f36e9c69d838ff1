/*
 * Opens another book's preview from the reader's suggestions: it builds the target screen from a
 * parameter map, adds a synthetic section node and a book preview node to the places graphs,
 * clears and unregisters the reader's graph handler, then emits navigation to the built screen.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.toBundle

import gm.passion.app.data.Result
import gm.passion.app.models.Book
import gm.passion.app.shared.places.graph.nodes.SectionSyntheticNode
import gm.passion.app.shared.places.graph.nodes.book_preview.BookPreviewNode

internal suspend fun ReadChapterViewModel.runOpenBook(book: Book, section: String, parentScreenId: Int) {
    initChapterId = null
    isInit = false

    val screen = bookPreviewScreenProvider.provideScreen(
        mapOf(
            "place" to "you_will_also_like",
            "book" to book,
            "section" to section,
            "parentScreenId" to parentScreenId
        )
    )

    // A missing id or name falls back to the literal "default" for the analytics call and the
    // preview node.
    val bookId = book.bookId ?: "default"
    val bookName = book.name ?: "default"
    val node = SectionSyntheticNode("YouMightAlsoLike")
    readerGraphNodesHandler.graph?.addNode(node)

    val bookPreviewGraphNodesHandler = readerGraphNodesHandler.bookPreviewGraphNodesHandler
    with(bookPreviewGraphNodesHandler) {
        bookPreviewAnalytics.logBookPreview(bookName, bookId)

        addNodeToGraphs(BookPreviewNode(mutableMapOf("p_book_name" to bookName)))
        handleToLongGraph()
    }

    readerGraphNodesHandler.graph?.clear()
    readerGraphNodesHandler.placesGraphManager.unregisterGraphHandler(readerGraphNodesHandler)

    _navDirectionsFlow.emit(Result.success(screen.fragmentId to screen.params.toBundle()))
}
