/*
 * Holds one genre record decoded from JSON, renaming the keys genre_id, title, cover and link to
 * Kotlin property names.
 */
package gm.passion.app.shared.graphql.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * By default, the JSON must contain cover (null is allowed), while a missing link or slug becomes
 * null.
 */
@Serializable
data class MPGenreFull(
    @SerialName("genre_id") val id: String,
    @SerialName("title") val name: String,
    @SerialName("cover") val coverUrl: String?,
    @SerialName("link") val coverUrlV2: String? = null,
    val slug: String? = null
)
