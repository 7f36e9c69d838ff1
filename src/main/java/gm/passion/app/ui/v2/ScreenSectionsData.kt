/*
 * Wraps a single list of screen sections as an immutable value.
 */
package gm.passion.app.ui.v2

/**
 * The star-projected list accepts any element type, so reads return Any?.
 */
data class ScreenSectionsData(
  val screenSectionsData: List<*>

)
