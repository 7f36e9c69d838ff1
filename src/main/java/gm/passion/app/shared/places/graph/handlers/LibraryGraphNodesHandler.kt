/*
 * Library handler that, when a book is opened from a section screen, trims its own graph back to
 * its first node and hands the book start to the preview handler.
 */
package gm.passion.app.shared.places.graph.handlers

import gm.passion.app.shared.common.analytics.navigation.MPNavAnalytics
import gm.passion.app.shared.places.graph.MPPlacesGraphManager

class LibraryGraphNodesHandler(
    val placesGraphManager: MPPlacesGraphManager,
    val navAnalytics: MPNavAnalytics,
    val bookPreviewGraphNodesHandler: BookPreviewGraphNodesHandler,
    readerGraphNodesHandler: ReaderGraphNodesHandler,
) : BaseGraphNodesHandler() {

    override fun logEventWithParams(params: LinkedHashMap<String, Any?>) {
        placesGraphManager.logEvent("book_opened", params)
    }

    fun openBookFromSectionScreen(
        sectionSlug: String,
        bookId: String,
        bookName: String
    ) {
        // Captured before clear() empties the list; with no graph or an empty one, nothing is
        // re-added.
        val openNode = graph?.placesList?.firstOrNull()
        graph?.clear()
        openNode?.let {
            graph?.addNode(openNode)
        }
        bookPreviewGraphNodesHandler.startBookFromSectionScreen(sectionSlug, bookId, bookName)
    }

}
