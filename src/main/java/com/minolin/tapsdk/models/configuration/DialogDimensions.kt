package com.minolin.tapsdk.models.configuration

import kotlinx.serialization.Serializable

/**
 * The dialog's new size from the page, in dp.
 */
@Serializable
data class DialogDimensions(
    val height: Float,
)
