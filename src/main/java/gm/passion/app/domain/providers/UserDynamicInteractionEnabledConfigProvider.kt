/*
 * Resolves an on/off flag for one key, reading the shared config cache first and fetching and
 * activating remote config only on a cache miss. After a successful fetch, a locally stored
 * setting wins over the remote number, and the result is cached so later calls skip the network. A
 * failed fetch returns the false default without caching it, so the next call fetches again.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class UserDynamicInteractionEnabledConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
): ConfigProvider {

    suspend fun provideConfig(): BaseRemoteConfig {
        val key = "response_user_dynamic_interaction_on"
        val cachedConfig = configCache.getCachedConfig(key)

        // A cached entry of another type yields the default instead of throwing a cast error.
        return if (cachedConfig != null) {
            (cachedConfig as? EnabledState) ?: default
        } else {
            val task = remoteConfig.fetchAndActivate()
            // Only cancellation is rethrown so the coroutine still stops; any other fetch error is
            // swallowed and leaves the task unsuccessful.
            try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }

            if (task.isSuccessful) {
                // The remote long is turned into text so both sources share one check: 1 gives "1"
                // and true, while 0 or 2 give false.
                val value = alternativeConfigurations.getConfiguration(key) ?: remoteConfig.getLong(key).toString()
                val result =  EnabledState(value == "1")
                configCache.updateCache(key, result)
                return result
            }

            default
        }
    }

    companion object {
        val default = EnabledState(false)
    }
}
