/*
 * Describes one section with an id, a position, a required source and optional title and type.
 */
package gm.passion.app.models.responses

data class MainScreenSection(
    val id: Int,
    val title: String? = null,
    val position: Int,
    val source: String,
    val type: String? = null
)
