package gm.passion.app.shared.profile.data.source.models

/**
 * The star-projected bound accepts a mutable map with any key and value types.
 */
data class MPFetchPartialResponse<T : MutableMap<*, *>>(
    val isSuccess: Boolean,
    val map: T,
    val error: String,
)
