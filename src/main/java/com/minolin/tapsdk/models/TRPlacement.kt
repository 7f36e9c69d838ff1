package com.minolin.tapsdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A placement as the page reports it. One that can't show content carries the error.
 */
@Serializable
data class TRPlacement(
    val tag: String? = null,
    val error: TRError? = null,
    val offer: Offer? = null,
    @SerialName("post_claim") val postClaim: Boolean? = null,
) {
    @Serializable
    data class Offer(
        val surveys: List<TRSurvey>? = null,
    )
}
