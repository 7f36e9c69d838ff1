/*
 * Tag record decoded from JSON keys tag_id, title and hot.
 */
package gm.passion.app.shared.graphql.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing hot key decodes as false.
 */
@Serializable
data class TagFull(
    @SerialName("tag_id")
    val id: String,
    @SerialName("title")
    val name: String,
    @SerialName("hot")
    val isHot: Boolean = false
)
