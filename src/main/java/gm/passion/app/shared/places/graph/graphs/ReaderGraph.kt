/*
 * Reader graph that starts from a screen node and adds one synthetic node per book-name or chapter
 * prop present.
 */
package gm.passion.app.shared.places.graph.graphs

import gm.passion.app.shared.places.graph.nodes.GraphNode
import gm.passion.app.shared.places.graph.nodes.ScreenNode
import gm.passion.app.shared.places.graph.nodes.SyntheticNode

class ReaderGraph(openNode: ScreenNode) : BaseGraph() {

    val openNode: GraphNode = openNode

    init {
        placesList.add(openNode)
        // Both props are optional; with props null or a key missing, that synthetic node is
        // skipped.
        openNode.props?.let { props ->
            props["p_book_name"]?.let { bookName ->
                placesList.add(SyntheticNode(bookName, 1))
            }
        }
        openNode.props?.let { props ->
            props["p_chapter_pos"]?.let { chapter ->
                placesList.add(SyntheticNode(chapter, 1))
            }
        }
    }

    /**
     * Removing any node named like the open node sets the state to FINISHED.
     */
    override fun removeNode(graphPlace: GraphNode) {
        super.removeNode(graphPlace)
        if (openNode.getName() == graphPlace.getName()) {
            state = GraphState.FINISHED
        }
    }
}
