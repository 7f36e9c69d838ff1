package gm.passion.app.analytics.params

import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.shared.core.analytics.ConstParamGroupMiddleware

/**
 * The place list is exposed as constant parameters in the "legacy_places_graph" group.
 */
class LegacyPlacesGraphConstParam(
    private val navListLoggerManager: NavListLoggerManager
) : ConstParamGroupMiddleware {

    override val constParamGroupName: String = "legacy_places_graph"

    override var constParams: MutableList<ConstParam> = mutableListOf()
        get() = navListLoggerManager.navigationPlacesList.mapIndexed { index, place -> FirebaseIdConstParam("place$index", place) }.toMutableList()
        set(value) {
            field = value.toMutableList()
        }
}
