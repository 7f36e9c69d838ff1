/*
 * Names the placement whose surveys changed; a missing placement_tag decodes to null.
 */
package com.minolin.tapsdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TRSurveyRefreshPayload(
    @SerialName("placement_tag") val placementTag: String? = null,
)
