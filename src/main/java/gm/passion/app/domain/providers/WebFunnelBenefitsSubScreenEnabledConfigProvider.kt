/*
 * Decides whether a sub-screen is shown, serving a cached value when one exists and otherwise
 * fetching and activating remote config. After a successful fetch, a locally stored setting
 * overrides the remote number, and the outcome is cached. On a failed fetch the hidden default is
 * returned uncached, so the next call tries again.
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

class WebFunnelBenefitsSubScreenEnabledConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
): ConfigProvider {

    suspend fun provideConfig(): BaseRemoteConfig {
        val key = "web_funnel_softwall_on"
        val cachedConfig = configCache.getCachedConfig(key)

        return if (cachedConfig != null) {
            (cachedConfig as? ShowState) ?: default
        } else {
            val task = remoteConfig.fetchAndActivate()
            // Only cancellation propagates; other failures fall through to the default branch.
            try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }

            if (task.isSuccessful) {
                // The local setting must be exactly "1" to count as on, matching how the remote
                // long 1 is rendered.
                val value = alternativeConfigurations.getConfiguration(key) ?: remoteConfig
                    .getLong(key)
                    .toString()

                // The state is cached before being returned, so the fetch runs only once per cache
                // lifetime.
                return ShowState(value == "1").also {
                    configCache.updateCache(key, it)
                }
            }

            default
        }
    }

    companion object {
        val default = ShowState(false)
    }
}
