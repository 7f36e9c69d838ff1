package gm.passion.app.shared.profile.data.source.models

/**
 * map holds the part that was read; it is empty when nothing was found or the read failed.
 */
data class MPFetchPartialResponse(
    val error: String,
    val map: Map<String, Any?>,
    val isSuccess: Boolean,
)
