/*
 * Produces a ShowState for the "show_sub_all_packs" key. It tries the config cache first and, on a
 * miss, fetches and activates Remote Config. A local setting in AppSettingsRepo overrides the
 * remote long value. The fetched result is written to the cache only when the fetch task succeeds,
 * and otherwise a non-cached false default comes back.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.ShowState
import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class SubscriptionOnEachPackClickShowStateProvider(
    val remoteConfig: FirebaseRemoteConfig,
    val alternativeConfigurations: AppSettingsRepo,
    val configCache: MPConfigsCacheProvider
) : ConfigProvider {
    suspend fun provideConfig(): BaseRemoteConfig {
        val cachedConfig = configCache.getCachedConfig("show_sub_all_packs")
        if (cachedConfig == null) {
            val fetchTask = remoteConfig.fetchAndActivate()
            // Awaiting may throw on a failed fetch. Everything except cancellation is ignored
            // here, and the failure shows up through isSuccessful instead.
            try { fetchTask.await() } catch (e: Exception) { if (e is CancellationException) throw e }
            val successful = fetchTask.isSuccessful
            return if (successful) {
                // A locally stored configuration takes precedence over the remote value
                val overriden =
                    alternativeConfigurations.getConfiguration("show_sub_all_packs")
                        ?: remoteConfig.getLong("show_sub_all_packs").toString()
                // The flag is true only for "1". An override such as "true", or a remote value of
                // 2, yields false.
                val result = ShowState(overriden == "1")
                configCache.updateCache("show_sub_all_packs", result)
                result
            } else default
        } else return cachedConfig as? ShowState ?: default
    }

    private companion object {
        val default = ShowState(false)
    }
}
