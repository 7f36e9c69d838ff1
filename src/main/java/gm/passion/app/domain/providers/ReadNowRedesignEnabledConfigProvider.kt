/*
 * Decides whether the read-now redesign is on, as an EnabledState, returning a cached value if one
 * is present. Otherwise Remote Config is fetched and activated, and the flag is read from
 * AppSettingsRepo when it holds one, or else from Remote Config as a long. Only a successful fetch
 * is cached.
 */
package gm.passion.app.domain.providers

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await

internal class ReadNowRedesignEnabledConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    val configCache: MPConfigsCacheProvider
): ConfigProvider {

    companion object {
        private val DEFAULT = EnabledState(enabled = false)

        private const val CONFIG_KEY = "read_now_v2_on"
    }

    suspend fun provideConfig(): EnabledState {
        var config: EnabledState = DEFAULT
        configCache.getCachedConfig(CONFIG_KEY)?.let {
            return it as? EnabledState ?: DEFAULT
        }

        val configTask: Task<Boolean> = remoteConfig.fetchAndActivate()
        try {
            configTask.await()
        } catch (e: Exception) {
            // Cancellation propagates here, while any other fetch error returns the disabled
            // default at once without touching the cache, so a later call fetches again.
            currentCoroutineContext().ensureActive()
            return config
        }
        if (configTask.isSuccessful) {
            val configValue: String =
                alternativeConfigurations.getConfiguration(CONFIG_KEY) ?: remoteConfig.getLong(
                    CONFIG_KEY
                ).toString()
            // Only the exact text "1" enables the feature: "0", "2" and "true" all give false.
            config = EnabledState(enabled = configValue == "1")
            configCache.updateCache(CONFIG_KEY, config)
        }

        return config
    }

}
