/*
 * Reads the screen size in dp from the current configuration and sorts each axis into Compact,
 * Medium or Expanded, so layouts can branch on a size class instead of raw dimensions.
 */
package gm.passion.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class WindowSizeInfo(
  val widthSize: Dp,
  val heightSize: Dp,
  val widthInfo: WindowType,
  val heightInfo: WindowType
)

/** The current window's size and its size class per axis (Material window size classes). */
@Composable
fun rememberWindowSize(): WindowSizeInfo {
  val configuration = LocalConfiguration.current
  val width = configuration.screenWidthDp.dp
  val height = configuration.screenHeightDp.dp
  return WindowSizeInfo(
    widthSize = width,
    heightSize = height,
    widthInfo = when {
      // Each bound is an exclusive upper limit, so 599dp is Compact, exactly 600dp is Medium, and
      // 840dp or more is Expanded.
      width < 600.dp -> WindowType.Compact
      width < 840.dp -> WindowType.Medium
      else -> WindowType.Expanded
    },
    heightInfo = when {
      height < 480.dp -> WindowType.Compact
      height < 900.dp -> WindowType.Medium
      else -> WindowType.Expanded
    }
  )
}
