package gm.passion.app.shared.profile.data.source.fetch_handlers

import gm.passion.app.shared.profile.data.source.models.MPFetchPartialResponse

/**
 * Reads part of the user's profile; data names the part to read.
 */
interface MPFetchHandler {
    suspend fun fetchPartial(data: Map<String, Any>): MPFetchPartialResponse
}
