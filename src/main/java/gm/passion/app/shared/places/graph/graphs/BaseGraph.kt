/*
 * Keeps an ordered node list and a state flag that subclasses and handlers append to, prune or
 * empty.
 */
package gm.passion.app.shared.places.graph.graphs

import gm.passion.app.shared.places.graph.nodes.GraphNode

abstract class BaseGraph {

    var state: GraphState = GraphState.FINISHED
    val placesList = arrayListOf<GraphNode>()

    open fun addNode(graphPlace: GraphNode) {
        placesList.add(graphPlace)
    }

    open fun removeNode(graphPlace: GraphNode) {
        // Matches by getName(), so every node sharing that name is removed, not just this
        // instance.
        placesList.removeAll { it.getName() == graphPlace.getName() }
    }

    fun clear() {
        placesList.clear()
    }

}
