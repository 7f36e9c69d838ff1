/*
 * Describes one top banner entry, in which source is non-null while cover, id and uid may be null.
 */
package gm.passion.app.models

data class TopBannerItem(
    val cover: String? = null,
    val id: Long?,
    val uid: String?,
    val source: String
)
