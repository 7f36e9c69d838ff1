/*
 * Describes a genre with ids, name, optional icons and two mutable book-id lists; each instance
 * gets fresh empty lists by default.
 */
package gm.passion.app.models

data class Genre (
    val id: Int,
    val genreId: String? = null,
    val name: String,
    val bookIds: MutableList<Long> = ArrayList(),
    val bookUIds: MutableList<String> = ArrayList(),
    val icon: String? = null,
    val iconV2: String? = null,
)
