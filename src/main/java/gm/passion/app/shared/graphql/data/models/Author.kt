/*
 * Serializable author record, buildable with or without id and description.
 */
package gm.passion.app.shared.graphql.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Author(
    val userId: String?,
    val id: Long,
    val name: String,
    val description: String?,
    val photoPath: String?,
) {
    /**
     * Sets id to -1 and description to an empty string.
     */
    constructor(userId: String?, name: String, photoPath: String?) :
            this(userId, -1, name, "", photoPath)

}
