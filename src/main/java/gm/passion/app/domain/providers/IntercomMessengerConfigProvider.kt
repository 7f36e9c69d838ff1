/*
 * Supplies the Intercom messenger on/off flag as an EnabledState, served from
 * MPConfigsCacheProvider when a value is stored. On a cache miss it waits for the Firebase Remote
 * Config fetch-and-activate and prefers the AppSettingsRepo string over the remote long. Only
 * successful results are cached, so the false default returned after a failure is not stored.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

private const val CONFIG_KEY = "intercom_messenger_on"

class IntercomMessengerConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {
    companion object {
        private val default = EnabledState(false)
    }


    suspend fun provideConfig(): EnabledState {
        val cached = configCache.getCachedConfig(CONFIG_KEY)
        if (cached != null) {
            return (cached as? EnabledState) ?: default
        }

        var result = default
        val task = remoteConfig.fetchAndActivate()
        try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        if (task.isSuccessful) {
            // Example: a remote value of 1 with no override gives "1" and true. An override of "0"
            // gives false even when the remote value is 1.
            result = (EnabledState(
                (alternativeConfigurations.getConfiguration(CONFIG_KEY)
                    ?: remoteConfig.getLong(CONFIG_KEY).toString()).equals("1")
            ))
            configCache.updateCache(CONFIG_KEY, result)
        }
        return result
    }
}
