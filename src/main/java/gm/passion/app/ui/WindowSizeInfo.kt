package gm.passion.app.ui

import androidx.compose.ui.unit.Dp
import coil.ImageLoaders

/**
 * Window size in Dp, paired with an info value per axis.
 */
data class WindowSizeInfo(
  val widthSize: Dp,
  val heightSize: Dp,
  val widthInfo: ImageLoaders,
  val heightInfo: ImageLoaders
)
