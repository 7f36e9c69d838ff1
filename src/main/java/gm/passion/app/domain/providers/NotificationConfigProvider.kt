/*
 * Loads the push notification settings under "push_notifications". A cached
 * FirebaseNotificationsConfig is returned directly. Otherwise remote config is fetched, and the
 * JSON from the settings repo or from remote config is parsed with Gson and cached. A wrong cached
 * type, a failed fetch or a null parse each return a fresh no-argument config, which is not
 * cached.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.FirebaseNotificationsConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class NotificationConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    suspend fun provideConfig(): FirebaseNotificationsConfig {
        val cached = configCache.getCachedConfig("push_notifications")
        if (cached != null)
            return cached as? FirebaseNotificationsConfig ?: FirebaseNotificationsConfig()

        // Non-cancellation exceptions are swallowed here, so only isSuccessful decides whether
        // parsing happens.
        remoteConfig.fetchAndActivate().also { try { it.await() } catch (e: Exception) { if (e is CancellationException) throw e } }.also { task ->
            if (task.isSuccessful)
                // Local JSON takes precedence. Gson returns null for an empty string, which leads
                // to the empty config.
                return (gson.fromJson(alternativeConfigurations.getConfiguration("push_notifications") ?: remoteConfig.getString("push_notifications"), FirebaseNotificationsConfig::class.java) ?: return FirebaseNotificationsConfig()).apply {
                    configCache.updateCache("push_notifications", this)
                }
        }

        return FirebaseNotificationsConfig()
    }
}
