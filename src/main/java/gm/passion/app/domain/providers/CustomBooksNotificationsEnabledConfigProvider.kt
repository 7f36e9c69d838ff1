/*
 * Decides whether custom book notifications are enabled. A cached EnabledState is reused;
 * otherwise remote config is fetched and activated and the flag is read, with AppSettingsRepo
 * taking precedence. Only a value read after a successful fetch is cached, and failures yield an
 * uncached false.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class CustomBooksNotificationsEnabledConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    suspend fun provideConfig(): EnabledState {
        val existingConfig = configCache.getCachedConfig(key)
        if (existingConfig != null)
            return existingConfig as? EnabledState ?: default
        val task = remoteConfig.fetchAndActivate()
        try {
            task.await()
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops. Other errors are swallowed and
            // leave the task unsuccessful, which the check below maps to the default.
            if (e is CancellationException) throw e
        }
        val isFetchException = task.isSuccessful
        return if (!isFetchException) {
            default
        } else {
            val firebaseConfigRaw = alternativeConfigurations.getConfiguration(key) ?: remoteConfig.getLong(key).toString()
            // An override of "1" gives EnabledState(true), while "true" or "0" gives false.
            val newConfig = EnabledState(firebaseConfigRaw == "1")
            configCache.updateCache(key, newConfig)
            return newConfig
        }
    }

    companion object {
        private const val key: String = "custom_books_notifications_on"
        private val default: EnabledState = EnabledState(false)
    }
}
