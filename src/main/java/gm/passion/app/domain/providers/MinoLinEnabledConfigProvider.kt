/*
 * Resolves the on/off state for the "tap_research_sdk_on" key as an EnabledState. It checks the
 * shared config cache first, then fetches and activates Firebase Remote Config, and prefers a
 * value stored in AppSettingsRepo over the remote one. Only a successfully fetched result is
 * cached, so after a failed fetch the false default is returned and the next call fetches again.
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

class MinoLinEnabledConfigProvider(
    val remoteConfig: FirebaseRemoteConfig,
    val alternativeConfigurations: AppSettingsRepo,
    val configCache: MPConfigsCacheProvider
) : ConfigProvider {
    suspend fun provideConfig(): BaseRemoteConfig {
        val cachedConfig = configCache.getCachedConfig("tap_research_sdk_on")
        if (cachedConfig == null) {
            val fetchTask = remoteConfig.fetchAndActivate()
            // Failures are swallowed so that isSuccessful decides the outcome, but
            // CancellationException is rethrown so that coroutine cancellation still propagates.
            try { fetchTask.await() } catch (e: Exception) { if (e is CancellationException) throw e }
            val successful = fetchTask.isSuccessful
            return if (successful) {
                // A locally stored configuration takes precedence over the remote value
                val overriden =
                    alternativeConfigurations.getConfiguration("tap_research_sdk_on")
                        ?: remoteConfig.getLong("tap_research_sdk_on").toString()
                // Only the exact string "1" enables the feature. A missing remote key reads as 0,
                // which gives "0" and so false.
                val result = EnabledState(overriden == "1")
                configCache.updateCache("tap_research_sdk_on", result)
                result
            } else default
        } else return cachedConfig as? EnabledState ?: default
    }

    private companion object {
        val default = EnabledState(false)
    }
}
