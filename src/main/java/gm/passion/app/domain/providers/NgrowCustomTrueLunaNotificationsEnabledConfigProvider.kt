/*
 * Resolves an on/off flag stored under KEY, returning a cached value first and otherwise fetching
 * and activating remote config. After a successful fetch, an AppSettingsRepo value overrides the
 * remote long, and the result is cached. A failed fetch returns the disabled default uncached, so
 * the next call tries fetching again.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class NgrowCustomTrueLunaNotificationsEnabledConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    companion object {
        private val default = EnabledState(enabled = false)
        private const val KEY = "ngrow_custom_true_luna_notifications_enabled"
    }

    suspend fun provideConfig(): EnabledState {
        configCache.getCachedConfig(KEY)?.let {
            // A cached entry that is not an EnabledState yields the disabled default.
            return it as? EnabledState ?: default
        }

        val fetchTask = remoteConfig.fetchAndActivate()
        try {
            fetchTask.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The task is then unsuccessful, so the default is returned below.
        }

        var configValue = default

        if (fetchTask.isSuccessful) {
            // Only the text "1" enables the flag: an override "1" or a remote long of 1 gives
            // true, while "yes" or 2 give false.
            val configuration = EnabledState(
                (alternativeConfigurations.getConfiguration(KEY)
                    ?: remoteConfig.getLong(KEY).toString()).equals("1"),
            )

            configValue = configuration

            // Caching only on success means later calls return this value without another fetch.
            configCache.updateCache(KEY, configValue)
        }

        return configValue
    }
}
