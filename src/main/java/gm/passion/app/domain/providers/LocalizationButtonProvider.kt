/*
 * Reports whether the localization button is on. A cached entry is returned directly; otherwise
 * Firebase Remote Config is fetched and activated, and an app-settings value, when present,
 * overrides the remote one. Only results from successful fetches are cached, and a failure yields
 * the off default, so later calls retry.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.ShowState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class LocalizationButtonProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {
    companion object {
        val default = ShowState(show = false)
        const val config_key = "localization_button_on"
    }

    suspend fun provideConfig(): ShowState {
        val cachedConfig = configCache.getCachedConfig(config_key)
        if (cachedConfig != null) {
            // A cached entry of any other type falls back to the default rather than throwing.
            return cachedConfig as? ShowState ?: default
        }
        val request = remoteConfig.fetchAndActivate()
        try { request.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        return if (request.isSuccessful) {
            var result: String? =
                alternativeConfigurations.getConfiguration(config_key)
            if (result == null) {
                result = remoteConfig.getLong(config_key).toString()
            }
            // An override of "1" turns the button on, while "true" or a remote value of 2 leave it
            // off.
            ShowState(show = result == "1").also {
                configCache.updateCache(config_key, it)
            }
        } else {
            default
        }
    }
}
