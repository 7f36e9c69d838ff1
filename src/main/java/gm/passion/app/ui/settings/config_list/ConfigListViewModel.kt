package gm.passion.app.ui.settings.config_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.AppSettingsConfig
import gm.passion.app.util.SingleLiveEvent
import gm.passion.app.util.extensions.safeLaunch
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
        // A failed result yields null, so nothing is posted. Overridden configs come first, then by
        // key: overridden "b" precedes "a".
        viewModelScope.safeLaunch(ioDispatcher) {
            appSettingsRepo.getAppSettingsList().getOrNull()
                ?.sortedWith(compareBy({ !it.enabled }, { it.key }))
                ?.let(_contentFlow::postValue)
        }
    }

    // The override switch of the row at position: on keeps the shown value, off drops the override
    fun switchConfig(config: AppSettingsConfig, position: Int) {
        config.enabled = !config.enabled
        if (config.enabled) updateSettings(config)
        else appSettingsRepo.prefs.sharedPref.edit().remove(config.key).apply()
        _updateFlow.postValue(position to true)
    }

    // Only enabled configs are persisted, keyed by the config key
    fun updateSettings(config: AppSettingsConfig) {
        if (config.enabled) {
            // Overwrites any earlier value under the same key; apply writes asynchronously.
            appSettingsRepo.prefs.sharedPref.edit().putString(config.key, config.config).apply()
        }
    }
}
