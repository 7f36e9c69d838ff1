package gm.passion.app.shared.profile.data.source

import gm.passion.app.shared.profile.data.source.fetch_handlers.MPFetchHandler
import gm.passion.app.shared.profile.data.source.models.MPSavePartialResponse
import gm.passion.app.shared.profile.data.source.models.MPSavePartialResponses
import gm.passion.app.shared.profile.data.source.save_handlers.MPSaveHandler

/**
 * What both profile data sources share: the save handlers registered with them (paint) and the
 * fetch handlers (indicator), each in registration order.
 */
abstract class BaseProfileDataSource {
    val paint: MutableList<MPSaveHandler> = ArrayList()
    val indicator: MutableList<MPFetchHandler> = ArrayList()

    suspend fun savePartialToAllHandlers(model: Map<String, Any?>): MPSavePartialResponses {
        val responses = ArrayList<MPSavePartialResponse>()
        // Handlers run one at a time in list order, so responses keep that order; an empty list
        // yields empty responses.
        for (handler in paint) {
            responses.add(handler.savePartial(model))
        }
        return MPSavePartialResponses(responses)
    }
}
