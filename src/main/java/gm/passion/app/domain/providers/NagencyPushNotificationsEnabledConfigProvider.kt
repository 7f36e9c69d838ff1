/*
 * Supplies the enabled flag for nagency push notifications, checking the config cache before
 * fetching Remote Config. On a miss it awaits fetchAndActivate, prefers an AppSettingsRepo value
 * over the Remote Config long, turns it into an EnabledState and caches it. A failed fetch returns
 * the disabled default without caching it.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class NagencyPushNotificationsEnabledConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    suspend fun provideConfig(): EnabledState {
        val cached = configCache.getCachedConfig(configField)
        if (cached != null) {
            // Any non-null cached object that is not an EnabledState returns disabled without a
            // fetch.
            return (cached as? EnabledState) ?: default
        } else {
            val result = remoteConfig.fetchAndActivate()
            // Only CancellationException escapes; other failures leave result unsuccessful and
            // fall through to the default branch.
            try { result.await() } catch (e: Exception) { if (e is CancellationException) throw e }

            if (result.isSuccessful) {
                val enabled = alternativeConfigurations.getConfiguration(configField)
                    ?: remoteConfig.getLong(configField).toString()
                val state = EnabledState(enabled = enabled == "1")
                configCache.updateCache(configField, state)
                return state
            } else {
                return default
            }
        }
    }

    companion object {
        private const val configField = "nagency_push_notifications_enabled"
        private val default = EnabledState(enabled = false)
    }
}
