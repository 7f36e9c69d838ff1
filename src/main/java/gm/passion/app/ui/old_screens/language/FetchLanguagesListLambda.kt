/*
 * Builds the fixed list of selectable languages (English and Filipino, labelled from string
 * resources) and publishes it, with the current selection, on the view model's event. The
 * selection comes from the argument, else the use case's stored locale, else "en". Any exception
 * is only logged, so nothing is posted on failure.
 */
package gm.passion.app.ui.old_screens.language

import gm.passion.app.util.extensions.e

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.AppLanguage
import gm.passion.app.models.LanguageData

class FetchLanguagesListLambda(
    private val selectedLanguage: String?,
    private val model: LanguageSelectionViewModel
) {
    operator fun invoke() {
        try {
            // Example: a null argument with a stored locale of "fil" gives "fil"; with nothing
            // stored it falls back to "en".
            val language = selectedLanguage
                ?: model.languageUseCase.selectedLocaleState.value ?: "en"

            val list = mutableListOf<AppLanguage>()
            // Labels come from the view model's Application context.
            model.context.apply {
                list.add(
                    AppLanguage(
                        locale = "en",
                        displayedLanguage = getString(R.string.default_lang_en_name),
                        displayShortLanguage = getString(R.string.default_lang_en)
                    )
                )
                list.add(
                    AppLanguage(
                        locale = "fil",
                        displayedLanguage = getString(R.string.default_lang_fil_name),
                        displayShortLanguage = getString(R.string.default_lang_fil)
                    )
                )
            }

            val languageData = LanguageData(list, language)
            model._languagesFlow.postValue(Result.success(languageData))
        } catch (ex: Exception) {
            ex.e()
        }
    }

}
