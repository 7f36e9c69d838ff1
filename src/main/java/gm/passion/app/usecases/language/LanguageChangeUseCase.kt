/*
 * Saves the user's chosen language, publishes it to observers through LiveData seeded with the
 * stored choice, and then, in the background, may force a refetch of sections. The write and the
 * publish happen at once. The refetch is launched on a private scope and depends on the app-open
 * counter in the config preferences.
 */
package gm.passion.app.usecases.language

import androidx.lifecycle.MutableLiveData
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.sections.SectionsRepo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LanguageChangeUseCase(
    private val languageSharedPref: LanguageSharedPref,
    private val sectionsRepo: SectionsRepo,
    private val configPref: ConfigSharedPref,
) {

   /**
    * The empty exception handler swallows errors from launched work, and SupervisorJob keeps one
    * failed refetch from cancelling later ones.
    */
   private val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
    private val _selectedLocaleFlow = MutableLiveData(languageSharedPref.getSelectedLanguage())

    val selectedLocaleState = _selectedLocaleFlow

    fun updateSelectedLanguage(locale: String) {
        languageSharedPref.sharedPref.edit().putString("key_selected_language", locale).apply()
        // postValue can be called from any thread; observers get the new locale later on the main
        // thread.
        _selectedLocaleFlow.postValue(locale)
        // Sections are refetched for the new language only once the app has been opened more than twice
        scope.launch {
            val appOpenCounter = configPref.sharedPref.getLong("key_app_open_counter", 0L)
            // A missing counter reads as 0. A counter of 2 skips the refetch and 3 triggers it.
            val isForceUpdateRequired = appOpenCounter > 2L
            if (isForceUpdateRequired) {
                sectionsRepo.fetchSections(true)
            }
        }
    }

}
