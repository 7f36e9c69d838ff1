/*
 * Maps each reader theme to an InAppTheme, with both LIGHT and YELLOW mapped to LIGHT.
 */
@file:JvmName("ReaderThemeKt")

package gm.passion.app.models

fun ReaderTheme.toInAppTheme() =
    when (this) {
        ReaderTheme.LIGHT -> InAppTheme.LIGHT
        ReaderTheme.YELLOW -> InAppTheme.LIGHT
        ReaderTheme.DARK -> InAppTheme.DARK
    }
