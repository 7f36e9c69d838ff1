/*
 * Bundles a named list of tags under a single group id.
 */
package gm.passion.app.models

data class TagGroup(
    val id: String,
    val name: String,
    val tags: List<TagFull>
)
