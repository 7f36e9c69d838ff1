/*
 * Serializable record pairing an afId with an arbitrary JSON object of attribution data.
 */
package app.attribution

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
@SerialName("gm.passion.app.AttributionPayload")
data class AttributionPayload(
    val afId: String,
    val data: JsonObject,
)
