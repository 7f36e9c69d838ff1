package com.minolin.tapsdk.callback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * URL paths whose requests get the placement's security token.
 */
@Serializable
class SecurityUrlPathsPayload(
    @SerialName("url_paths") val urlPaths: Array<String>? = null,
)
