/*
 * Builds the localization button state from the provider's show flag and the selected language,
 * then posts it as a success result.
 */
package gm.passion.app.ui.v2.main.discover

import gm.passion.app.data.Result
import gm.passion.app.models.LanguageSelectionData
import gm.passion.app.models.responses.ShowState
import gm.passion.app.ui.main.home.LocalizationButtonState

internal suspend fun fetchLocalizationButtonState(model: DiscoverV2ViewModel) {
    val localizationButtonConfig: ShowState = model.localizationButtonProvider.provideConfig()

    val language = model.languageSharedPref.getSelectedLanguageV2()
    // This lookup can return null, and the flag drawable is then passed as null.
    val languageData = LanguageSelectionData.getByLocale(language)

    // The label is the language string upper-cased, so "en" becomes "EN".
    val state = LocalizationButtonState(
        localizationButtonConfig.show,
        languageData?.drawableId,
        language.uppercase()
    )
    model._localizationButtonFlow.postValue(Result.success(state))
}
