package gm.passion.app.analytics.params

import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.shared.core.analytics.ConstParamGroupMiddleware
import gm.passion.app.shared.core.analytics.ConstParamMiddleware

/**
 * The place list is exposed as constant parameters in the "legacy_places_graph" group.
 */
class LegacyPlacesGraphConstParam(
    private val navListLoggerManager: NavListLoggerManager
) : ConstParamGroupMiddleware {

    private var constParams: MutableList<ConstParamMiddleware> = mutableListOf()

    override fun getConstParamGroupName(): String = "legacy_places_graph"

    // Built from the navigation list on every read; middleware added to the group is kept but not
    // reported.
    override fun getConstParams(logger: String): List<ConstParamMiddleware> =
        navListLoggerManager.placeList.mapIndexed { index, place -> FirebaseIdConstParam("place$index", place.name) }.toMutableList()

    override fun addConstParamMiddleware(middleware: ConstParamMiddleware) {
        constParams.add(middleware)
    }
}
