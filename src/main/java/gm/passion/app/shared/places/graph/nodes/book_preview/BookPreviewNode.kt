/*
 * Names a book preview node. For the "firebase" logger, the p_book_name parameter goes in braces
 * and shows as null when absent; other loggers get "BookPreview".
 */
package gm.passion.app.shared.places.graph.nodes.book_preview

import gm.passion.app.shared.places.graph.nodes.GraphNode

class BookPreviewNode(params: Map<String, Any?>) : GraphNode {

    internal val params: Map<String, Any?> = params

    override fun getName(logger: String): String {
        return when (logger) {
            "firebase" -> "BookPreview{${params["p_book_name"] as String?}}"
            else -> "BookPreview"
        }
    }

    override fun toString(): String {
        return getName("firebase")
    }

}
