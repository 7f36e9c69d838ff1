/*
 * Builds a top-to-bottom linear gradient brush from the given colors.
 */
package gm.passion.app.ui.v2.compose.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/**
 * An infinite end y stretches the gradient over the full drawn height. Clamp extends the edge
 * colors beyond it.
 */
fun createGradientBrush(colors: List<Color>): Brush {
    return Brush.linearGradient(
        colors = colors,
        start = Offset.Zero,
        end = Offset(0f, Float.POSITIVE_INFINITY),
        tileMode = TileMode.Clamp
    )
}
