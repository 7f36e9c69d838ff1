package gm.passion.app.shared.profile.data.source

import com.rd.draw.drawer.type.BaseDrawer
import gm.passion.app.data.profile.fetch_handlers.FirebaseRemoteFetchHandler
import gm.passion.app.shared.profile.data.source.fetch_handlers.MPFetchHandler
import gm.passion.app.shared.profile.data.source.models.MPFetchPartialResponse

class MPFirebaseProfileDataSource : BaseDrawer<MPFetchHandler<Map<*, *>, MPFetchPartialResponse>>() {
    suspend fun fetchPartial(queryMap: Map<*, *>): MPFetchPartialResponse {
        // Only the first registered handler is consulted.
        val fetchHandlerToEvaluate = indicator.firstOrNull()
        // No handlers yields a failure response with an empty map.
        if (fetchHandlerToEvaluate == null) {
            return MPFetchPartialResponse(
                "No registered handlers to fetch from",
                emptyMap(),
                false
            )
        }

        // The first handler must be a FirebaseRemoteFetchHandler or this cast throws. A null
        // result gives the same failure response.
        return (fetchHandlerToEvaluate as FirebaseRemoteFetchHandler).fetchPartial(queryMap) ?: MPFetchPartialResponse(
            "No registered handlers to fetch from",
            emptyMap(),
            false
        )
    }

}
