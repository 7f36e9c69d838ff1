package gm.passion.app.ui.theme

import androidx.compose.ui.graphics.Color

// Theme colours. Several names share one colour: TextPrimary, BackgroundPrimaryInverse and
// IconPrimary; TextAccent, ButtonAccent and ColorPrimary; TextQuarternary and IconQuarternary;
// IconDisabled and DividerTertiary.

private val primary = Color(0xFF0E0E16)
private val secondary = Color(0xFF50515E)
private val tertiary = Color(0xFF848694)
private val quarternary = Color(0xFFAEB0C2)
private val disabled = Color(0xFFCFD1DE)
private val accent = Color(0xFF761FE0)

val White = Color.White
val White80 = Color(0xCCFFFFFF)
val Grey50 = Color(0xFFEEF0F6)
val Orange800 = Color(0xFFF8571E)
val Yellow75 = Color(0xFFFFF2DE)

val TextPrimary = primary
val TextSecondary = secondary
val TextTertiary = tertiary
val TextQuarternary = quarternary
val TextAccent = accent
val TextLockOverlayMain = Color(0xFFA9ADB3)
val TextLockOverlaySecondary = Color(0xFF848694)
val BackgroundPrimaryInverse = primary
val BackgroundSecondary = Grey50
val BackgroundLockOverlayDark = Color(0xFF383637)
val BackgroundLockOverlayYellow = Color(0xFFFAF1E6)
val LightBackgroundStatusRecommended = Color(0xFFE2E53C)
val ButtonAccent = accent
val ButtonFacebook = Color(0xFF4136D9)
val IconPrimary = primary
val IconQuarternary = quarternary
val IconDisabled = disabled
val DividerTertiary = disabled
val BorderTextField = Color(0xFFDDDEEB)
val BorderButtonLight = Color(0xFFDDDEEB)
val WelcomeScreenTopColor = Color(0xFFECE5FF)

/** The theme's main colour (a selected item), the accent. */
val ColorPrimary = accent
