/*
 * Applies a reading font size: rounds it, publishes the converted display size, saves the rounded
 * value and sends the saved value to the size control. Analytics fire only for changes made by the
 * user.
 */
package gm.passion.app.ui.read

import android.app.Application

import gm.passion.app.domain.usecases.theme.ThemeUseCase

import kotlin.math.roundToInt

internal suspend fun saveFontSize(model: ReadChapterViewModel, fontSize: Float, fromUser: Boolean) {
    val appContext = model.getApplication<Application>().applicationContext

    // For example, 17.6 becomes 18, which is both converted and saved.
    val animePanelFontSize = fontSize.roundToInt()

    val displayFontSize = ThemeUseCase.toFontSize(animePanelFontSize, appContext)
    model.themeUseCase.fontSizeFlow.postValue(displayFontSize)
    model.themeUseCase.themePrefs.sharedPref.edit().putInt("k_theme_read_font_size", animePanelFontSize).apply()

    // Read back through model.themePrefs; 18 is used when the key is missing.
    val sizeFinal = model.themePrefs.sharedPref.getInt("k_theme_read_font_size", 18)
    model.fontSizeControlFlow.postValue(sizeFinal)

    if (fromUser) {
        // Logs the unrounded value, for example "17.6", not the saved integer.
        model.settingsAnalytics.logFirebaseSettingsChangeEvent("reading_font_size", fontSize.toString())
    }
}
