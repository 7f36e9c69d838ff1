/*
 * Groups three Int color values, a nullable overlay drawable and an optional reader theme.
 */
package gm.passion.app.models

import android.graphics.drawable.Drawable

data class ThemePalette(
    val mainTextColor: Int,
    val secondaryTextColor: Int,
    val iconsColor: Int,
    val overlayBackground: Drawable?,
    val theme: ReaderTheme? = null
)
