/*
 * Reports whether reduced request timeouts are enabled, as an EnabledState taken from a shared
 * cache or else from Firebase Remote Config after fetchAndActivate. A non-null AppSettingsRepo
 * value overrides the remote long, and a successful result is cached under the same key used for
 * the lookup.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class ReduceRequestsTimeoutEnabledConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) :
    ConfigProvider {
    companion object {
        private val default = EnabledState(false)
    }

    suspend fun provideConfig(): EnabledState {
        val cachedConfig = configCache.getCachedConfig("reduced_request_timeouts_on")
        if (cachedConfig != null) {
            // A cached entry of another type gives the default without fetching.
            return cachedConfig as? EnabledState ?: default;
        }
        val task = remoteConfig.fetchAndActivate()
        try {
            task.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
        // Only a successful fetch reaches the override and remote lookup; otherwise the default is
        // returned uncached, so the next call retries.
        return if (task.isSuccessful) {
            val enabled =
                (alternativeConfigurations.getConfiguration("reduced_request_timeouts_on")
                    ?: remoteConfig.getLong("reduced_request_timeouts_on").toString()) == "1"
            EnabledState(enabled).also {
                configCache.updateCache("reduced_request_timeouts_on", it)
            }
        } else default;
    }
}
