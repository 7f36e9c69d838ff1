/*
 * Resolves whether the marketing device-language flag is on, checking the shared cache first, then
 * an override from the settings repository, then the Remote Config number. A cache hit returns at
 * once with no network call. Otherwise fetchAndActivate must succeed before either source is read,
 * and only then is the result cached.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class SetMarketingDeviceLanguageOnConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    suspend fun provideConfig(): EnabledState {
        val config = configCache.getCachedConfig(KEY)

        // A cached entry of another type falls back to the default
        if (config != null) return config as? EnabledState ?: default

        val fetchRemoteConfigTask = remoteConfig.fetchAndActivate()
        try {
            fetchRemoteConfigTask.await()
        } catch (e: CancellationException) {
            // Rethrowing cancellation keeps the coroutine cancellable, while every other failure
            // is swallowed.
            throw e
        } catch (e: Exception) {
            // isSuccessful stays false, so the default is returned below
        }

        var result = default

        if (fetchRemoteConfigTask.isSuccessful) {
            val config = alternativeConfigurations.getConfiguration(KEY)
                ?: remoteConfig.getLong(KEY).toString()

            // Only the exact string "1" enables the flag. A remote 1 becomes "1" and gives true,
            // but 0, 2 or an override such as "true" give false.
            result = EnabledState(config == "1")
            configCache.updateCache(KEY, result)
        }


        return result
    }

    private companion object {
        const val KEY = "set_device_language_marketing_on"

        val default = EnabledState(false)
    }

}
