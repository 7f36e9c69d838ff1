/*
 * Decides whether bulk unlock is enabled. A cached EnabledState is returned when one exists;
 * otherwise Firebase Remote Config is fetched and activated, and a local AppSettingsRepo override
 * wins over the remote long value. Only a successful fetch writes the result into the shared
 * ConfigsCacheProvider, so a failed fetch returns disabled and the next call tries again.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class BulkUnlockEnabledConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val configCache: ConfigsCacheProvider,
    private val alternativeConfigurations: AppSettingsRepo
) : ConfigProvider {

    suspend fun provideConfig(): EnabledState {
        return if (configCache.getCachedConfig(CONFIG_KEY_BULK_UNLOCK_ON) != null) {
            configCache.getCachedConfig(CONFIG_KEY_BULK_UNLOCK_ON) as? EnabledState
                ?: default
        } else {
            val task = remoteConfig.fetchAndActivate()
            // Cancellation is rethrown so the coroutine still stops. Any other failure is
            // swallowed and shows up as task.isSuccessful being false.
            try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }

            var returnState = default

            if (task.isSuccessful) {
                // A locally stored override takes precedence over the remote value
                val isBulkUnlockValue =
                    alternativeConfigurations.getConfiguration(CONFIG_KEY_BULK_UNLOCK_ON)
                        ?: remoteConfig.getLong(
                            CONFIG_KEY_BULK_UNLOCK_ON
                        ).toString()
                // Only the exact string "1" enables the feature: a remote long of 1 becomes "1"
                // and gives true, while an override of "true" gives false.
                val isBulkUnlockEnabled = isBulkUnlockValue == "1"
                returnState = EnabledState(isBulkUnlockEnabled)
                configCache.updateCache(CONFIG_KEY_BULK_UNLOCK_ON, returnState)
            }

            returnState
        }
    }

    companion object {
        private const val CONFIG_KEY_BULK_UNLOCK_ON = "bulk_unlock_on"
        private val default = EnabledState(false)
    }
}
