/*
 * Logs that the change-language info message was shown, passing every available locale as one
 * string.
 */
package gm.passion.app.ui.language

import kotlinx.coroutines.launch

fun LanguageSelectionViewModel.logMessageShown() {
    scope.launch {
        // For example, locales "en" and "fr" join into "en / fr".
        val supportedLanguages = getAvailableLanguagesUseCase().joinToString(" / ", transform = languageSelectionLocaleOption)
        infoMessageAnalytics.logMessageShown(
            "changeLanguage",
            "Language of stories",
            "settings",
            null,
            supportedLanguages
        )
    }
}
