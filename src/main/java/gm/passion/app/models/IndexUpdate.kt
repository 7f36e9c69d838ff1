/*
 * Pairs a position with an animate flag, defaulting to 0 and true.
 */
package gm.passion.app.models

data class IndexUpdate(val position: Int = 0, val animate: Boolean = true)
