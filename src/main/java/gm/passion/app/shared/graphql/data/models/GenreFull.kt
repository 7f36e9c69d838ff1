/*
 * Genre record decoded from JSON with kotlinx.serialization, where each property reads a
 * differently named key.
 */
package gm.passion.app.shared.graphql.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing link key decodes as null; cover may be null but its key must be present.
 */
@Serializable
data class GenreFull(
    @SerialName("genre_id")
    val id: String,
    @SerialName("title")
    val name: String,
    @SerialName("cover")
    val coverUrl: String?,
    @SerialName("link")
    val coverUrlV2: String? = null
)
