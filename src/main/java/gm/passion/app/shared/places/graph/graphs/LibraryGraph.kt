/*
 * Node list that the constructor seeds with the open node, except for classId 3 or 5, which begin
 * empty; added nodes are always appended at the end.
 */
package gm.passion.app.shared.places.graph.graphs

import gm.passion.app.shared.places.graph.nodes.GraphNode

class LibraryGraph(openNode: GraphNode, val classId: Int) : BaseGraph() {

    init {
        when (classId) {
            // these kinds start without the open node
            3, 5 -> {}
            else -> placesList.add(openNode)
        }
    }

    override fun addNode(graphPlace: GraphNode) {
        when (classId) {
            1 -> placesList.add(graphPlace)
            else -> super.addNode(graphPlace)
        }
    }


}
