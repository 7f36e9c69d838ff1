/*
 * Applies a reading font choice: saves the font key in theme preferences, publishes its typeface,
 * logs a settings event and then asks the model to update its font.
 */
package gm.passion.app.ui.read

import android.app.Application

import gm.passion.app.domain.usecases.theme.ThemeUseCase

internal suspend fun saveFont(model: ReadChapterViewModel, font: String) {
    val appContext = model.getApplication<Application>().applicationContext

    model.themeUseCase.themePrefs.sharedPref.edit().putString("k_theme_read_font", font).apply()
    val fontTypeface = ThemeUseCase.toTypeFace(appContext, font)
    // If no typeface is resolved, the flow keeps its previous value, but the key is still saved
    // and logged.
    if (fontTypeface != null) {
        model.themeUseCase.fontFlow.postValue(fontTypeface)
    }

    // Maps the three known keys to analytics labels; any other key is logged with an empty label.
    val fontType = if (font == "gill_sans") "GrillSans"
    else if (font == "georgia") {
        "Georgia"
    } else if (font == "arial") {
        "Arial"
    } else {
        ""
    }
    model.settingsAnalytics.logFirebaseSettingsChangeEvent("reading_font", fontType)

    model.updateFont()
}
