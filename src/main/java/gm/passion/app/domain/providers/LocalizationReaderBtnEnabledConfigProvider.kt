/*
 * Reports whether the reader's localization button is enabled. Cached entries are returned as they
 * are; otherwise Firebase Remote Config is fetched and activated, and an app-settings value
 * overrides the remote one. Only a successful fetch produces a cached result, and a failure
 * returns the disabled default.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class LocalizationReaderBtnEnabledConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {
    companion object {
        val default = EnabledState(enabled = false)
        const val config_key = "localization_button_reader_on"
    }

    suspend fun provideConfig(): EnabledState {
        val cachedConfig = configCache.getCachedConfig(config_key)
        if (cachedConfig != null) {
            return cachedConfig as? EnabledState ?: default
        }
        val request = remoteConfig.fetchAndActivate()
        // Swallowing errors other than cancellation leaves the outcome to isSuccessful, while
        // cancellation still propagates.
        try { request.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        return if (request.isSuccessful) {
            var result: String? =
                alternativeConfigurations.getConfiguration(config_key)
            if (result == null) {
                // A remote long of 1 becomes "1" and enables the button, while a missing key reads
                // as 0 and disables it.
                result = remoteConfig.getLong(config_key).toString()
            }
            EnabledState(enabled = result == "1").also {
                configCache.updateCache(config_key, it)
            }
        } else {
            default
        }
    }
}
