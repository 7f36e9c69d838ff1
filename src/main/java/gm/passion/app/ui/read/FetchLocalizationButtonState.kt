/*
 * Builds the reader's language button state from a remote enable flag and the saved language, then
 * posts it as a success result.
 */
package gm.passion.app.ui.read

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.LanguageSelectionData
import gm.passion.app.ui.main.home.LocalizationButtonState

internal suspend fun ReadChapterViewModel.runFetchLocalizationButtonState() {
    val context =
        (weakFragment?.get()?.context ?: context)!!
    val isReaderBtnEnabled = localizationReaderBtnEnabledConfigProvider.provideConfig().enabled
    val selectedLanguage = languageSharedPref.getSelectedLanguageV2()
    val drawableId = LanguageSelectionData.getByLocale(selectedLanguage)?.drawableId
    val text = context.getString(
        LanguageSelectionData.getByLocale(selectedLanguage)?.textId ?: R.string.profileScreen_language_name_english
    )
    _localizationButtonFlow.postValue(
        Result.success(
            LocalizationButtonState(
                isReaderBtnEnabled,
                drawableId,
                text
            )
        )
    )
}
