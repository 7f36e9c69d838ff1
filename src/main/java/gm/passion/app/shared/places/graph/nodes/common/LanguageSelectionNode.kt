/*
 * Names the language selection node with one fixed label for every logger.
 */
package gm.passion.app.shared.places.graph.nodes.common

import gm.passion.app.shared.places.graph.nodes.GraphNode

class LanguageSelectionNode : GraphNode {

    override fun getName(logger: String): String {
        return "LanguageOfStories"
    }

}
