package com.minolin.tapsdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The security token the page gives a placement; it is added to the wall's secured URLs.
 */
@Serializable
data class SecurityHash(
    @SerialName("placement_tag") val placementTag: String? = null,
    val token: String? = null,
    val timestamp: String? = null,
)
