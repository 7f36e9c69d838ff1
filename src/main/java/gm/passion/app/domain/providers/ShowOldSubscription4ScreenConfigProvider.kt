/*
 * Supplies the alternative subscription terms as JSON parsed with Gson, taken from the cache, then
 * a repository override, then the Remote Config string. A cache hit skips the fetch. Otherwise the
 * sources are read only after fetchAndActivate succeeds, and the parsed result is cached, or the
 * default when parsing yields null.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.AltSubscriptionTermsConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class ShowOldSubscription4ScreenConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    suspend fun provideConfig(): AltSubscriptionTermsConfig {
        val config = configCache.getCachedConfig(KEY)

        // A cached entry of another type falls back to the default
        if (config != null) return config as? AltSubscriptionTermsConfig ?: default

        val fetchRemoteConfigTask = remoteConfig.fetchAndActivate()
        try {
            fetchRemoteConfigTask.await()
        } catch (e: CancellationException) {
            // Cancellation is passed on so the caller's coroutine stops instead of getting the
            // default.
            throw e
        } catch (e: Exception) {
            // A failed fetch leaves the task unsuccessful, so the default is returned below.
        }

        var result = default

        if (fetchRemoteConfigTask.isSuccessful) {
            val config = alternativeConfigurations.getConfiguration(KEY)
                ?: remoteConfig.getString(KEY)

            // Gson returns null for empty input, so an empty value keeps the default. Malformed
            // JSON throws from fromJson, which is outside the try block and leaves provideConfig.
            result = gson.fromJson(config, AltSubscriptionTermsConfig::class.java)
                ?: result
            configCache.updateCache(KEY, result)
        }

        return result
    }

    /**
     * Unlike the other providers' private companions, this one is public, so KEY and default can
     * be read from outside the class.
     */
    companion object {
        const val KEY = "alt_subscription_terms"

        val default = AltSubscriptionTermsConfig(false, String())
    }
}
