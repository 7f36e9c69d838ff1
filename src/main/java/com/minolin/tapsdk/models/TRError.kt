package com.minolin.tapsdk.models

import kotlinx.serialization.Serializable

/**
 * An SDK error: one of the TapErrorCodes, or an error the page reports.
 */
@Serializable
data class TRError(
    val code: Int,
    val description: String? = null,
)
