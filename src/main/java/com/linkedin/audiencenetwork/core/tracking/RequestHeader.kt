/*
 * Serializable header holding a page key, which defaults to "UNKNOWN" when none is given.
 */
package com.linkedin.audiencenetwork.core.tracking

import kotlinx.serialization.Serializable

@Serializable
internal data class RequestHeader(
    val pageKey: String = "UNKNOWN"
)
