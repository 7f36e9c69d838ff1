/*
 * Resolves which chapters show interstitial ads using the same cache, fetch, override and parse
 * sequence as the other providers. Every non-cancellation exception is passed to e() instead of
 * ending the call. A config is returned only when it parses to a non-null object and is cached;
 * all other paths return default.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.util.extensions.e

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.ChaptersWithInterstitialsConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class ChaptersWithInterstitialAdConfigProvider(
    val remoteConfig: FirebaseRemoteConfig,
    val gson: Gson,
    val alternativeConfigurations: AppSettingsRepo,
    val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        /**
         * An empty chapter list, returned on failure and never cached.
         */
        val default =
            ChaptersWithInterstitialsConfig(emptyList())
    }

    suspend fun provideConfig(): ChaptersWithInterstitialsConfig {
        val cachedConfig =
            configCache.getCachedConfig("chapters_with_interstitials")
        if (cachedConfig != null)
            return cachedConfig as? ChaptersWithInterstitialsConfig ?: default

        val task = remoteConfig.fetchAndActivate()
        try {
            task.await()
        } catch (ex: Exception) {
            // Cancellation escapes, while other errors fall through to the isSuccessful check.
            if (ex is CancellationException) throw ex
            ex.e()
        }
        if (task.isSuccessful) {
            val json = alternativeConfigurations.getConfiguration("chapters_with_interstitials")
                ?: remoteConfig.getString("chapters_with_interstitials")

            try {
                val config = gson.fromJson(
                    json,
                    ChaptersWithInterstitialsConfig::class.java
                )!!
                // Because caching sits inside the try, an exception from updateCache also yields
                // default.
                configCache.updateCache("chapters_with_interstitials", config)
                return config
            } catch (ex: Exception){
                ex.e()
            }
        }
        return default
    }
}
