/*
 * Holds one Long id as an entry of the welcome offer display list.
 */
package gm.passion.app.models.state.welcome

data class DialogShowState(
    val id: Long
)
