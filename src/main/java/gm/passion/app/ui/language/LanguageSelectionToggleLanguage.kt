/*
 * Switches the chosen language by showing loading, flagging a relaunch after the settings change,
 * moving the mark in the cached list, and persisting the locale with a user-set flag, then
 * logging, emitting the language and republishing the list.
 */
package gm.passion.app.ui.language

import gm.passion.app.data.Result
import gm.passion.app.models.SelectedLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun LanguageSelectionViewModel.toggleLanguage(language: SelectedLanguage) {
    // Runs on Main rather than the scope's IO dispatcher.
    scope.launch(Dispatchers.Main) {
        _contentFlow.value = Result.loading()
        configSharedPref.sharedPref.edit().putBoolean("key_is_relaunch_app_after_settings_change", true).apply()

        // Clearing every mark first leaves at most one entry selected. Matching is by locale, so
        // an equal but separate instance still marks its list entry.
        languagesList.forEach { it.selected = false }

        val selectedLanguage = languagesList.find { it.language.locale == language.language.locale }
        selectedLanguage?.selected = true

        this@toggleLanguage.selectedLanguage = language
        languageSharedPref.saveSelectedLanguageV2(language.language.locale)
        languageSharedPref.sharedPref.edit().putBoolean("KEY_SELECTED_LANGUAGE_USER_SET", true).apply()

        settingsAnalytics.logSettingsChangedEvent(
            "changeLanguage",
            language.language.locale
        )

        _changeLanguageFlow.emit(Result.success(this@toggleLanguage.selectedLanguage))
        _contentFlow.value = Result.success(languagesList)
    }
}
