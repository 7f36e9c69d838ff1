/*
 * Records a "Reader" screen node in the reader navigation graph, then may send first-book and
 * book-started navigation events. The graph lives on readerGraphNodesHandler and is shared across
 * calls. Logging stops early for books with no parent, books already tracked in the library, or
 * forced reloads. Logging failures are caught and passed to e.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.e

import gm.passion.app.data.Response
import gm.passion.app.models.Book
import gm.passion.app.models.ChapterDetails
import gm.passion.app.models.entity.MyBook
import gm.passion.app.shared.places.graph.graphs.ReaderGraph
import gm.passion.app.shared.places.graph.nodes.ScreenNode
import gm.passion.app.shared.places.graph.nodes.SyntheticNode

internal suspend fun ReadChapterViewModel.fetchDataBlock(
    book: Book,
    chapterResult: Response<ChapterDetails>,
    myBook: MyBook?,
    forceReload: Boolean
) {
    // Add navigation logging
    val bookName = book.name.orEmpty()  // We must not put a null value
    // Falls back to 0 when the chapter result has no value or no position.
    val chapterNumber = chapterResult.getOrNull()?.position?.toInt() ?: 0

    val node = ScreenNode("Reader").apply {
        props = mapOf(
            "p_book_name" to bookName,
            "p_chapter_pos" to chapterNumber.toString()
        )
    }
    val graph = readerGraphNodesHandler.graph
    // The first call makes this node the graph's root, and later calls add it plus book-name and
    // chapter synthetic nodes.
    if (graph == null) {
        readerGraphNodesHandler.graph = ReaderGraph(node)
    } else {
        graph.addNode(node)
        // Book name and chapter position are also added as synthetic nodes
        node.props?.get("p_book_name")?.let { readerGraphNodesHandler.graph?.addNode(SyntheticNode(it, 1)) }
        node.props?.get("p_chapter_pos")?.let { readerGraphNodesHandler.graph?.addNode(SyntheticNode(it, 1)) }
    }

    if (parentId == null || parentId == -1) return
    // Returns when the book is already known and not only in read-later, or on forced reload; a
    // null myBook continues.
    if (myBook != null && (myBook.isInReadLater != true || myBook.isInMyBooks) || forceReload) return

    val chapter = this.chapter
    chapter?.let {
        if (shouldSendFirstBookEventUseCase()) {
            try {
                val placeNavigation = getPlaceByParent(parentId)
                // A positive source overrides the place derived from parentId.
                val finalPlaceNavigation = if (source > 0)
                    getPlaceBySource(source) else placeNavigation
                // "premium" only when premiumType is exactly "PREMIUM"; any other value, including
                // null, gives "ordinary".
                val bookType = if (book.premiumType == "PREMIUM") "premium" else "ordinary"
                readChapterLogging.logFirstBookNavigation(
                    book,
                    chapter,
                    finalPlaceNavigation,
                    bookType
                )
            } catch (exception: Exception) {
                e(exception)
            }
        }
    }

    // Runs even when chapter is null, passing a null position.
    try {
        readChapterLogging.logBookStartedNavigation(chapter?.position, book)
    } catch (exception: Exception) {
        e(exception)
    }
}
