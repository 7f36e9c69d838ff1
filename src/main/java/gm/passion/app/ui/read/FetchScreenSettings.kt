/*
 * Reads the reader's display settings from theme preferences and posts each one to its observable:
 * the background theme, the font size (default 18) and the brightness (default -1.0f).
 */
package gm.passion.app.ui.read

import android.app.Application

import gm.passion.app.domain.usecases.theme.ThemeUseCase

internal suspend fun ReadChapterViewModel.runFetchScreenSettings() {
    val ctx = getApplication<Application>().applicationContext
    val theme = getTheme()
    backgroundControlFlow.postValue(theme)
    updateFont()
    val fontSize = themePrefs.sharedPref.getInt("k_theme_read_font_size", 18)
    fontSizeControlFlow.postValue(fontSize)
    val brightness = themePrefs.sharedPref.getFloat("k_theme_read_brightness", -1.0f)
    brightnessState.postValue(brightness)
    themeUseCase.apply {
        getBackground(themePrefs, ctx)
        // The same stored size is read again, converted through ThemeUseCase and posted to
        // fontSizeFlow.
        ThemeUseCase.toFontSize(themePrefs.sharedPref.getInt("k_theme_read_font_size", 18), ctx).apply { fontSizeFlow.postValue(this) }
        // A missing font name falls back to "georgia"; if no typeface resolves, fontFlow gets
        // nothing.
        ThemeUseCase.toTypeFace(ctx, themePrefs.sharedPref.getString("k_theme_read_font", "georgia") ?: "georgia")?.apply { fontFlow.postValue(this) }
    }
}
