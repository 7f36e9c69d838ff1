/*
 * Forwards event parameter maps unchanged to the places graph manager, and keeps the manager, the
 * navigation analytics and a book preview handler as internal properties that code in this module
 * can reach.
 */
package gm.passion.app.shared.places.graph.handlers

import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.common.analytics.navigation.MPNavAnalytics
import gm.passion.app.shared.places.graph.MPPlacesGraphManager

class RewardsGraphNodesHandler(
    internal val placesGraphManager: MPPlacesGraphManager,
    infoMessageAnalytics: MPInfoMessageAnalytics,
    internal val navAnalytics: MPNavAnalytics,
    internal val bookPreviewGraphNodesHandler: BookPreviewGraphNodesHandler
) : BaseGraphNodesHandler() {

    override fun logEventWithParams(map: LinkedHashMap<String, Any?>) {
        placesGraphManager.logEvent(map)
    }

}
