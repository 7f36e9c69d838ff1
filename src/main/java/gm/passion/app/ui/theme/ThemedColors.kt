package gm.passion.app.ui.theme

import androidx.compose.ui.graphics.Color

// Holds the key colors of a theme
data class ThemedColors(
    val background: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val btnAccent: Color,
)
