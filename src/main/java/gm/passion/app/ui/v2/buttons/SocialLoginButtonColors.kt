package gm.passion.app.ui.v2.buttons

import androidx.compose.ui.graphics.Color

import gm.passion.app.ui.theme.BorderButtonLight
import gm.passion.app.ui.theme.TextPrimary

/**
 * Colours of a social sign-in button. Each value left out takes the theme default: a white
 * background, the light button border and TextPrimary content.
 */
data class SocialLoginButtonColors(
    val backgroundColor: Color = Color.White,
    val borderColor: Color = BorderButtonLight,
    val contentColor: Color = TextPrimary,
)
