package gm.passion.app.ui.settings.config_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.AppSettingsConfig
import gm.passion.app.util.SingleLiveEvent
import gm.passion.app.util.safeLaunch
import kotlinx.coroutines.CoroutineDispatcher

class ConfigListViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val appSettingsRepo: AppSettingsRepo
): ViewModel() {

    private val _contentFlow = SingleLiveEvent<List<AppSettingsConfig>?>()
    val contentState: LiveData<List<AppSettingsConfig>?> = _contentFlow
    /**
     * Item index paired with a payload flag.
     */
    private val _updateFlow = SingleLiveEvent<Pair<Int, Boolean>?>()
    val updateState: LiveData<Pair<Int, Boolean>?> = _updateFlow

    fun fetchData() {
        // A failed result yields null, so nothing is posted. Dangerous configs come first, then by
        // name: dangerous "b" precedes safe "a".
        viewModelScope.safeLaunch(ioDispatcher) {
            appSettingsRepo.getAppSettingsList().getOrNull()
                ?.sortedWith(compareBy({ !it.dangerous }, { it.name }))
                ?.let(_contentFlow::postValue)
        }
    }

    // Only enabled configs are persisted, keyed by the config key
    fun updateSettings(config: AppSettingsConfig) {
        if (config.enabled) {
            // Overwrites any earlier value under the same key; apply writes asynchronously.
            appSettingsRepo.prefs.sharedPref.edit().putString(config.key, config.config).apply()
        }
    }
}
