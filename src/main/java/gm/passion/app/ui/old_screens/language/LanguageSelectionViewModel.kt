/*
 * Holds the language list event for the language screen and changes its selection.
 * fetchLanguagesList hands the building to FetchLanguagesListLambda, which writes into
 * _languagesFlow. updateLanguage then reads the last delivered data, sets the new locale and emits
 * it again, saving it through the use case only when asked. It relies on a fetch having delivered
 * data first.
 */
package gm.passion.app.ui.old_screens.language

import android.app.Application

import gm.passion.app.util.extensions.e

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.models.AppLanguage
import gm.passion.app.models.LanguageData
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.language.LanguageChangeUseCase
import gm.passion.app.util.SingleLiveEvent

import kotlinx.coroutines.CoroutineDispatcher

class LanguageSelectionViewModel(
    val context: Application,
    val ioDispatcher: CoroutineDispatcher,
    val languageUseCase: LanguageChangeUseCase,
    analytics: NavigationAnalytics,
    val screensAnalytics: ScreensAnalytics
) : BaseAndroidViewModel(context) {

    /**
     * Public so FetchLanguagesListLambda can post to it; languagesState refers to this same
     * object.
     */
    val _languagesFlow = SingleLiveEvent<Result<LanguageData>>()
    val languagesState: SingleLiveEvent<Result<LanguageData>> = _languagesFlow

    fun fetchLanguagesList(selectedLanguage: String?) = FetchLanguagesListLambda(selectedLanguage, this)()

    fun updateLanguage(appLanguage: AppLanguage, isNeedSave: Boolean) {
        try {
                // Before any fetch has delivered, this is null and the null is emitted below.
                val languageData = languagesState.value?.data

                // Changes the held LanguageData in place rather than building a new one.
                languageData?.selectedLanguage = appLanguage.locale

                _languagesFlow.value = Result.success(languageData)

                // Only persist the choice when requested; otherwise just update the shown selection
                if (isNeedSave) {
                    languageUseCase.updateSelectedLanguage(appLanguage.locale)
                }

        } catch (ex: Exception) {
            ex.e()
        }
    }

}
