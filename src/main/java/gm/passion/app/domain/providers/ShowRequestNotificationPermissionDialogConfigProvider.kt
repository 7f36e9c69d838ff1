/*
 * Decides whether the notification permission dialog is shown, preferring the cached ShowState,
 * then a repository override, then the Remote Config number. A cache hit returns without fetching.
 * On a miss, fetchAndActivate must complete successfully before either source is read. A failed
 * fetch returns the default without caching, so the next call tries again.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.ShowState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class ShowRequestNotificationPermissionDialogConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    suspend fun provideConfig(): ShowState {
        val config = configCache.getCachedConfig(KEY)

        // A cached entry of another type falls back to the default
        if (config != null) return config as? ShowState ?: default

        val fetchRemoteConfigTask = remoteConfig.fetchAndActivate()
        try {
            fetchRemoteConfigTask.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The task is left unsuccessful and the default is returned below
        }

        var result = default

        if (fetchRemoteConfigTask.isSuccessful) {
            val config = alternativeConfigurations.getConfiguration(KEY)
                ?: remoteConfig.getLong(KEY).toString()

            // Only "1" shows the dialog. A key missing from Remote Config reads as 0 through
            // getLong, becomes "0", and so gives false.
            result = ShowState(config == "1")
            // Caching only after a successful fetch means later calls return this value without
            // another network request.
            configCache.updateCache(KEY, result)
        }

        return result
    }

    private companion object {
        const val KEY = "notification_permission_hint_on"

        val default = ShowState(false)
    }

}
