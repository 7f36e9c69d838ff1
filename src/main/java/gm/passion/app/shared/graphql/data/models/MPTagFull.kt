/*
 * Holds a tag decoded by kotlinx.serialization from JSON keys; hot defaults to false and slug to
 * null when absent.
 */
package gm.passion.app.shared.graphql.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MPTagFull(
    @SerialName("tag_id") val id: String,
    @SerialName("title") val name: String,
    @SerialName("hot") val isHot: Boolean = false,
    @SerialName("slug") val slug: String? = null,
)
