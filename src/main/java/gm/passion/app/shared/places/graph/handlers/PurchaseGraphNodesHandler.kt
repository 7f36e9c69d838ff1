/*
 * Handler that only routes book-open parameters to the places graph manager's log under the
 * "book_opened" event name.
 */
package gm.passion.app.shared.places.graph.handlers

import gm.passion.app.shared.places.graph.MPPlacesGraphManager
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics

class PurchaseGraphNodesHandler(
    val placesGraphManager: MPPlacesGraphManager,
    purchaseAnalytics: MPPurchaseAnalytics
) : BaseGraphNodesHandler() {

    override fun logEventWithParams(params: LinkedHashMap<String, Any?>) {
        placesGraphManager.logEvent("book_opened", params)
    }

}
