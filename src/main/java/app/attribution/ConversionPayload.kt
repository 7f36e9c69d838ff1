/*
 * Serializable record pairing an afId with a flat string-to-string map of conversion data.
 */
package app.attribution

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("gm.passion.app.ConversionPayload")
data class ConversionPayload(
    val afId: String,
    val data: Map<String, String>,
)
