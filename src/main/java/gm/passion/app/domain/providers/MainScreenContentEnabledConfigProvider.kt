/*
 * Supplies the on/off flag for main screen content, reading the config cache first and otherwise
 * fetching Remote Config. A cache hit returns without any network work. On a miss it awaits
 * fetchAndActivate, prefers an AppSettingsRepo value over the Remote Config value, and caches the
 * result only when the fetch succeeded.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class MainScreenContentEnabledConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    suspend fun provideConfig(): EnabledState {
        val cached = configCache.getCachedConfig(configField)
        if (cached != null) {
            // A cached value of another type is not refetched; it yields the disabled default.
            return (cached as? EnabledState) ?: default
        } else {
            val result = remoteConfig.fetchAndActivate()
            // Await failures other than cancellation are swallowed so isSuccessful decides the
            // outcome, while rethrowing CancellationException keeps coroutine cancellation
            // working.
            try { result.await() } catch (e: Exception) { if (e is CancellationException) throw e }

            if (result.isSuccessful) {
                val enabled = alternativeConfigurations.getConfiguration(configField)
                    ?: remoteConfig.getLong(configField).toString()
                // Only the exact string "1" enables: a Remote Config long of 1 becomes "1", while
                // 2 or an override of "true" both give false.
                val state = EnabledState(enabled = enabled == "1")
                configCache.updateCache(configField, state)
                return state
            } else {
                // A failed fetch is not cached, so the next call tries again.
                return default
            }
        }
    }

    companion object {
        private const val configField = "main_screen_content_on"
        private val default = EnabledState(enabled = false)
    }
}
