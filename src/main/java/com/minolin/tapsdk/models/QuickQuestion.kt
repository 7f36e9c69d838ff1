package com.minolin.tapsdk.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A data message from the page; its type is "quick_questions".
 */
@Serializable
data class QuickQuestion(
    val type: String? = null,
    val payload: JsonObject? = null,
)
