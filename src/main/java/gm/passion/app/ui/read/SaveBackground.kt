/*
 * Applies a new reading background: it stores the key in theme preferences, posts the resolved
 * background to the theme flow, logs a settings analytics event, and finally posts the current
 * theme to the background control flow.
 */
package gm.passion.app.ui.read

import android.app.Application

import gm.passion.app.domain.usecases.theme.ThemeUseCase

/**
 * Save background, will update flowable
 * @param value new background
 */
fun ReadChapterViewModel.saveBackground(
    value: String,
) {
    val context = getApplication<Application>().applicationContext

    themeUseCase.themePrefs.sharedPref.edit().putString(
        "k_theme_read_background",
        value
    ).apply()

    // An unknown key is still stored and posted; only its analytics label falls back to an empty
    // string.
    val readBackground = ThemeUseCase.toBackground(context, value)

    themeUseCase.themeFlow.postValue(
        readBackground
    )

    // analytics
    settingsAnalytics.logFirebaseSettingsChangeEvent(
        "background_color",
        when (value) {
            "bg_white" -> "bright"
            "bg_dark" -> "dark"
            "bg_yellow" -> "beige"
            else -> ""
        }
    )

    // postValue hands the value to the main thread, so observers see it after this call returns.
    backgroundControlFlow.postValue(getTheme())
}
