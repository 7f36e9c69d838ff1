/*
 * Handler that adds nothing to the base class except routing book-open parameters to the places
 * graph manager's log under "book_opened".
 */
package gm.passion.app.shared.places.graph.handlers

import gm.passion.app.shared.common.analytics.navigation.MPNavAnalytics
import gm.passion.app.shared.places.graph.MPPlacesGraphManager

class ProfileGraphNodesHandler(
    val placesGraphManager: MPPlacesGraphManager,
    val navAnalytics: MPNavAnalytics,
    bookPreviewGraphNodesHandler: BookPreviewGraphNodesHandler,
) : BaseGraphNodesHandler() {

    override fun logEventWithParams(params: LinkedHashMap<String, Any?>) {
        placesGraphManager.logEvent("book_opened", params)
    }

}
