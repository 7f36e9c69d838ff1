/*
 * Builds the list of languages the user can pick from. It filters a fixed, ordered list of
 * SelectedLanguage entries against the locale codes from GetAvailableLocalesUseCase. Only
 * languages whose locale appears among those codes are kept. The result keeps the fixed list's
 * order, not the order of the locale codes.
 */
package gm.passion.app.domain.usecases.languages

import gm.passion.app.models.LanguageSelectionData
import gm.passion.app.models.SelectedLanguage

class GetAvailableLanguagesUseCase(
    private val getAvailableLocalesUseCase: GetAvailableLocalesUseCase
) {

    /**
     * Every entry starts with false, and filter returns these same instances rather than new ones.
     */
    private val languagesList: MutableList<SelectedLanguage> = mutableListOf(
        SelectedLanguage(LanguageSelectionData.ENGLISH, false),
        SelectedLanguage(LanguageSelectionData.GERMAN, false),
        SelectedLanguage(LanguageSelectionData.FRENCH, false),
        SelectedLanguage(LanguageSelectionData.SPANISH, false),
        SelectedLanguage(LanguageSelectionData.POLISH, false),
        SelectedLanguage(LanguageSelectionData.ITALIAN, false),
        SelectedLanguage(LanguageSelectionData.ROMANIAN, false),
        SelectedLanguage(LanguageSelectionData.PORTUGAL, false),
        SelectedLanguage(LanguageSelectionData.NETHERLANDS, false),
        SelectedLanguage(LanguageSelectionData.KOREAN, false),
        SelectedLanguage(LanguageSelectionData.THAI, false),
        SelectedLanguage(LanguageSelectionData.INDONESIAN, false),
        SelectedLanguage(LanguageSelectionData.FILIPINO, false),
        SelectedLanguage(LanguageSelectionData.HINDI, false),
        SelectedLanguage(LanguageSelectionData.TURKISH, false),
        SelectedLanguage(LanguageSelectionData.HUNGARIAN, false),
        SelectedLanguage(LanguageSelectionData.BULGARIAN, false),
        SelectedLanguage(LanguageSelectionData.SERBIAN, false)
    )

    suspend operator fun invoke(): List<SelectedLanguage> {
        // Locales are fetched again on each call, so each result follows the current config.
        val availableLocales = getAvailableLocalesUseCase()
        return languagesList.filter {
            // Matching is exact string equality. For example, if the available codes are "en" and
            // "de", only the entries whose locale equals one of those strings pass.
            availableLocales.contains(it.language.locale)
        }
    }
}
