/*
 * Pairs the list of available AppLanguage values with a selected language string that can change.
 */
package gm.passion.app.models

data class LanguageData(val availableLanguages: List<AppLanguage>, var selectedLanguage: String)
