package gm.passion.app.ui.v2.compose.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import gm.passion.app.ui.theme.BackgroundPrimaryInverse
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextSecondary
import gm.passion.app.ui.theme.White
import gm.passion.app.ui.theme.White80
import gm.passion.app.ui.theme.WelcomeScreenTopColor
import gm.passion.app.ui.theme.ThemedColors
import gm.passion.app.ui.v2.compose.utils.createGradientBrush

private val LightThemedColors = ThemedColors(White, TextPrimary, TextSecondary, ButtonAccent)
private val DarkThemedColors = ThemedColors(BackgroundPrimaryInverse, White, White80, ButtonAccent)

/** The key colours of the theme around the content: dialogs take their card and text colours from it. */
val LocalThemedColors = staticCompositionLocalOf { LightThemedColors }

/**
 * The app's Compose theme: light or dark key colours for the content, and behind it, unless told
 * otherwise, the gradient banner of the v2 screens.
 */
@Composable
fun MelPlayTheme(
    isDarkTheme: Boolean = false,
    shouldIncludeGradientBanner: Boolean = true,
    content: @Composable () -> Unit
) {
    val colors = if (isDarkTheme) DarkThemedColors else LightThemedColors
    MaterialTheme(
        colors = if (isDarkTheme) darkColors(primary = colors.btnAccent) else lightColors(primary = colors.btnAccent)
    ) {
        CompositionLocalProvider(LocalThemedColors provides colors) {
            if (shouldIncludeGradientBanner) {
                Box(Modifier.background(createGradientBrush(listOf(WelcomeScreenTopColor, Color.Transparent)))) { content() }
            } else {
                content()
            }
        }
    }
}
