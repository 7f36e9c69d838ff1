/*
 * Pairs a tag with its selected flag, which defaults to unselected.
 */
package gm.passion.app.models

data class TagSelectionWrapper(
    val tag: TagFull,
    val isSelected: Boolean = false
)
