/*
 * Forwards every event parameter map given to logEventWithParams unchanged to the places graph
 * manager's logEvent.
 */
package gm.passion.app.shared.places.graph.handlers

import gm.passion.app.shared.places.graph.MPPlacesGraphManager

class PushNotificationsGraphNodesHandler(
    val placesGraphManager: MPPlacesGraphManager
) : BaseGraphNodesHandler() {

    override fun logEventWithParams(map: LinkedHashMap<String, Any?>) {
        placesGraphManager.logEvent(map)
    }

}
