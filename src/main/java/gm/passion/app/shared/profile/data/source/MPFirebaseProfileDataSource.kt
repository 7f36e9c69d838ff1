/*
 * Passes a partial profile fetch to the first handler in indicator, or returns a failed response
 * when there is none.
 */
package gm.passion.app.shared.profile.data.source

import gm.passion.app.shared.profile.data.source.models.MPFetchPartialResponse

class MPFirebaseProfileDataSource : BaseProfileDataSource() {
    suspend fun fetchPartial(queryMap: Map<String, Any>): MPFetchPartialResponse {
        // Only the first entry is used; later entries are never tried, even if this one fails.
        val fetchHandlerToEvaluate = indicator.firstOrNull()
        if (fetchHandlerToEvaluate == null) {
            return MPFetchPartialResponse(
                "No registered handlers to fetch from",
                emptyMap(),
                false
            )
        }

        return fetchHandlerToEvaluate.fetchPartial(queryMap)
    }

}
