/*
 * Builds the book-preview trail in two lists: fullGraph keeps every node added, while graph is
 * rebuilt from its last four after each open. Start methods register this handler with the
 * manager, create a LibraryGraph from the first node when none exists, log the preview, append a
 * preview node carrying the book name, and trim.
 */
package gm.passion.app.shared.places.graph.handlers

import gm.passion.app.shared.common.analytics.book_preview.MPBookPreviewAnalytics
import gm.passion.app.shared.places.graph.MPPlacesGraphManager
import gm.passion.app.shared.places.graph.graphs.LibraryGraph
import gm.passion.app.shared.places.graph.nodes.GraphNode
import gm.passion.app.shared.places.graph.nodes.ScreenNode
import gm.passion.app.shared.places.graph.nodes.SectionSyntheticNode
import gm.passion.app.shared.places.graph.nodes.book_preview.BookPreviewNode

class BookPreviewGraphNodesHandler(
    val placesGraphManager: MPPlacesGraphManager,
    val bookPreviewAnalytics: MPBookPreviewAnalytics,
) : BaseGraphNodesHandler() {

    /**
     * Only grows here; handleToLongGraph copies from it and never shortens it.
     */
    val fullGraph = arrayListOf<GraphNode>()

    override fun logEventWithParams(params: LinkedHashMap<String, Any?>) {
        placesGraphManager.logEvent("book_opened", params)
    }

    fun startBookFromSection(sectionName: String, bookId: String, bookName: String) {
        placesGraphManager.registerGraphHandler(this)
        handleStartBookFromSections(
            bookId, bookName,
            mutableListOf(
                SectionSyntheticNode(sectionName),
            ),
        )
    }

    fun startBookFromSectionScreen(sectionSlug: String, bookId: String, bookName: String) {
        placesGraphManager.registerGraphHandler(this)
        handleStartBookFromSections(
            bookId, bookName,
            mutableListOf(
                ScreenNode(sectionSlug, 0),
            ),
        )
    }

    fun openBookFromSection(
        bookId: String,
        bookName: String,
        sectionSlug: String,
    ) {
        addNodeToGraphs(SectionSyntheticNode(sectionSlug))
        bookPreviewAnalytics.logBookPreview(bookName, bookId)
        addNodeToGraphs(BookPreviewNode(mutableMapOf("p_book_name" to bookName)))
        handleToLongGraph()
    }

    fun addNodeToGraphs(graphNode: GraphNode) {
        graph?.addNode(graphNode)
        fullGraph.add(graphNode)
    }

    /**
     * Both branches clear graph and re-add fullGraph.takeLast(4); six nodes in fullGraph leave
     * nodes three to six in graph, three nodes leave all three.
     */
    fun handleToLongGraph() {
        if (fullGraph.size > 4) {
            graph?.clear()
            fullGraph.takeLast(4).forEach { node ->
                graph?.addNode(node)
            }
        } else {
            graph?.clear()
            fullGraph.takeLast(4).forEach { node ->
                graph?.addNode(node)
            }
        }
    }

    fun handleStartBookFromSections(
        bookId: String,
        bookName: String,
        nodes: List<GraphNode>,
    ) {
        // With a graph already present, every given node is appended to both lists.
        graph?.let { graph ->
            nodes.forEach { node ->
                addNodeToGraphs(node)
            }
        } ?: run {
            // No graph yet: the first node goes only into fullGraph and becomes the LibraryGraph's
            // open node, which classId 1 adds in init, so it is not added twice; later nodes go
            // through addNodeToGraphs.
            nodes.firstOrNull().let { firstNode ->
                firstNode?.let {
                    if (graph == null) {
                        fullGraph.add(firstNode)
                        graph = LibraryGraph(firstNode, 1)
                    }
                }
            }

            nodes.forEachIndexed { i, node ->
                if (i > 0) {
                    addNodeToGraphs(node)
                }
            }
        }
        bookPreviewAnalytics.logBookPreview(bookName, bookId)
        addNodeToGraphs(BookPreviewNode(mutableMapOf("p_book_name" to bookName)))
        handleToLongGraph()
    }

    override fun toString(): String {
        return graph?.placesList.toString()
    }


}
