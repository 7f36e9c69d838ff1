/*
 * Turns the places list that MPPlacesGraphManager returns for a logger into the "places_graph"
 * parameter group, with one fixed key and value per place.
 */
package gm.passion.app.analytics.params

import gm.passion.app.shared.core.analytics.ConstParamGroupMiddleware
import gm.passion.app.shared.core.analytics.ConstParamMiddleware
import gm.passion.app.shared.places.graph.MPPlacesGraphManager

class PlacesGraphConstParam(val placesGraphManager: MPPlacesGraphManager) : ConstParamGroupMiddleware {
    private var list = arrayListOf<ConstParamMiddleware>()


    override fun getConstParamGroupName(): String {
        return "places_graph"
    }

    override fun getConstParams(logger: String): List<ConstParamMiddleware> {
        // Keys follow list order, so a list of two places gives place0 and place1; each value is
        // the place cast to String.
        return placesGraphManager.getPlacesList(logger).mapIndexed { i, place ->
            FirebaseIdConstParam(
                "place$i",
                place as String
            )
        }.toMutableList()
    }


    override fun addConstParamMiddleware(middleware: ConstParamMiddleware) {
        list.add(middleware)
    }
}
