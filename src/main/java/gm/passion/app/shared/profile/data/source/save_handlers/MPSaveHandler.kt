package gm.passion.app.shared.profile.data.source.save_handlers

import gm.passion.app.shared.profile.data.source.models.MPSavePartialResponse

interface MPSaveHandler {
    fun getHandlerType(): String

    /**
     * Writes the given fields of the user's profile and reports whether that worked.
     */
    suspend fun savePartial(userData: Map<String, Any?>): MPSavePartialResponse
}
