/*
 * Holds the state of the language selection screen. Extension functions run its behaviour by
 * launching work on the shared scope. fetchLanguageList fills languagesList and publishes it
 * through _contentFlow. toggleLanguage marks entries in that same list, stores selectedLanguage
 * and emits on _changeLanguageFlow. logMessageShown only reads the available languages. The
 * backing flows and the list are public so these extensions can write to them.
 */
package gm.passion.app.ui.language

import android.app.Application
import android.content.Context
import android.os.Bundle
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.usecases.languages.GetAvailableLanguagesUseCase
import gm.passion.app.models.SelectedLanguage
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics
import gm.passion.app.shared.places.graph.MPPlacesGraphManager
import gm.passion.app.shared.places.graph.handlers.DiscoverGraphNodesHandler
import gm.passion.app.ui.base.BaseAndroidViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

class LanguageSelectionViewModel(
    context: Context,
    val ioDispatcher: CoroutineDispatcher,
    val screensAnalytics: ScreensAnalytics,
    val languageSharedPref: LanguageSharedPref,
    val configSharedPref: ConfigSharedPref,
    val navListLoggerManager: NavListLoggerManager,
    placesGraphManager: MPPlacesGraphManager,
    navigationAnalytics: NavigationAnalytics,
    val getAvailableLanguagesUseCase: GetAvailableLanguagesUseCase,
    val infoMessageAnalytics: MPInfoMessageAnalytics,
    val settingsAnalytics: MPSettingsAnalytics,
    val discoverGraphNodesHandler: DiscoverGraphNodesHandler
) : BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * SupervisorJob stops one failed launch from cancelling the others. The empty handler swallows
     * exceptions, so a failing use case leaves the content at its last emitted value.
     */
    val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, _ -> } + ioDispatcher)
    /**
     * Starts as loading, so collectors see loading before the first fetch finishes.
     */
    val _contentFlow = MutableStateFlow<Result<List<SelectedLanguage>>>(Result.loading())
    /**
     * Exposes the same mutable instance, not a read-only view.
     */
    val contentState = _contentFlow
    var languagesList = mutableListOf<SelectedLanguage>()
    /**
     * Has no replay or buffer. Emit suspends until current collectors take the value, and a value
     * emitted while nothing collects is dropped.
     */
    val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle?>>>()
    val navigationState = _navigationFlow.asSharedFlow()
    val _changeLanguageFlow = MutableSharedFlow<Result<SelectedLanguage?>>()
    val changeLanguageFlow = _changeLanguageFlow.asSharedFlow()

    /**
     * Stays null until toggleLanguage runs. fetchLanguageList marks the list but does not set
     * this.
     */
    var selectedLanguage: SelectedLanguage? = null

    override fun onCleared() {
        // Notifies the graph handler before the base class finishes clearing.
        discoverGraphNodesHandler.handleLanguageChange(1)
        super.onCleared()
    }
}
