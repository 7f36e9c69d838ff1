/*
 * Forwards event parameter maps unchanged to the places graph manager, and keeps a book preview
 * handler that code in this module can reach.
 */
package gm.passion.app.shared.places.graph.handlers

import gm.passion.app.shared.places.graph.MPPlacesGraphManager

class ReaderGraphNodesHandler(
    val placesGraphManager: MPPlacesGraphManager,
    internal val bookPreviewGraphNodesHandler: BookPreviewGraphNodesHandler,
) : BaseGraphNodesHandler() {

    override fun logEventWithParams(map: LinkedHashMap<String, Any?>) {
        placesGraphManager.logEvent(map)
    }

}
