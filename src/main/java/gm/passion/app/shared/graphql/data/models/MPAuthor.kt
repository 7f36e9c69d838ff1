package gm.passion.app.shared.graphql.data.models

import kotlinx.serialization.Serializable

/**
 * Data class representing an author.
 *
 * @property userId Unique identifier of the author.
 * @property name The author's display name.
 * @property description Optional biography or description of the author.
 * @property photoPath Optional URL or path to the author's profile photo.
 */
@Serializable
data class MPAuthor(
    val userId: String?,
    val name: String,
    val description: String?,
    val photoPath: String?,
)
