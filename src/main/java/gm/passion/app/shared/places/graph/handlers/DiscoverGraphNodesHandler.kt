/*
 * Handler whose only behaviour beyond the base class is sending book-open parameters to the places
 * graph manager under the "book_opened" event name.
 */
package gm.passion.app.shared.places.graph.handlers

import gm.passion.app.shared.common.analytics.navigation.MPNavAnalytics
import gm.passion.app.shared.places.graph.MPPlacesGraphManager

class DiscoverGraphNodesHandler(
    val placesGraphManager: MPPlacesGraphManager,
    val navAnalytics: MPNavAnalytics,
    val bookPreviewGraphNodesHandler: BookPreviewGraphNodesHandler,
) : BaseGraphNodesHandler() {

    override fun logEventWithParams(params: LinkedHashMap<String, Any?>) {
        placesGraphManager.logEvent("book_opened", params)
    }



}
