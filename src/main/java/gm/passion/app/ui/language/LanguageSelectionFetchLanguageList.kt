/*
 * Loads the available languages on the view model's scope, marks the entry whose locale matches
 * the stored locale, and publishes the list as content.
 */
package gm.passion.app.ui.language

import gm.passion.app.data.Result
import kotlinx.coroutines.launch

fun LanguageSelectionViewModel.fetchLanguageList() {
    scope.launch {
        val selectedLanguageLocale: String = languageSharedPref.getSelectedLanguageV2()
        languagesList = getAvailableLanguagesUseCase().toMutableList()
        // If no entry matches the stored locale, nothing is marked.
        languagesList
            .find { it.language.locale == selectedLanguageLocale }
            ?.apply {
                selected = true
            }
        _contentFlow.value = Result.success(languagesList)
    }
}
