/*
 * Determines whether the device language should be set, as an EnabledState taken from a shared
 * cache or, on a miss, from Firebase Remote Config. Once fetchAndActivate succeeds, an
 * AppSettingsRepo entry for the key wins over the remote long, the value must equal "1" to enable,
 * and the outcome is cached.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class SetDeviceLanguageOnConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {
    companion object {
        private val default = EnabledState(false)
    }

    suspend fun provideConfig(): EnabledState {
        val cachedConfig = configCache.getCachedConfig("set_device_language_on")
        if (cachedConfig != null) {
            // Returns the default for a cached entry that is not an EnabledState.
            return cachedConfig as? EnabledState ?: default;
        }
        val task = remoteConfig.fetchAndActivate()
        try {
            task.await()
        } catch (e: CancellationException) {
            // Propagates coroutine cancellation rather than treating it as a failed fetch.
            throw e
        } catch (e: Exception) {
            // A failed fetch leaves the task unsuccessful, which gives the default below.
        }
        return if (task.isSuccessful) {
            val showAds =
                (alternativeConfigurations.getConfiguration("set_device_language_on")
                    ?: remoteConfig.getLong("set_device_language_on").toString()) == "1"
            EnabledState(showAds).also {
                configCache.updateCache("set_device_language_on", it)
            }
        } else default;
    }
}
