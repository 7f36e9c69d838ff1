/*
 * Supplies a FirebaseSubscriptionConfig for the reading_unlock_iap key. It returns the cached
 * value if there is one, and otherwise fetches Remote Config and parses its JSON, or the
 * AppSettingsRepo override of it, with Gson. Any error other than cancellation ends in the
 * companion default.
 */
package gm.passion.app.domain.providers

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.FirebaseSubscriptionConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class UnlockOverlaySubscriptionConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    companion object {
        private const val CONFIG_NAME = "reading_unlock_iap"

        val default = FirebaseSubscriptionConfig(
            "default_err",
            "\$rc_weekly",
        )
    }

    suspend fun provideConfig(): FirebaseSubscriptionConfig {

        // A cached entry of another type falls back to the default.
        configCache.getCachedConfig(CONFIG_NAME)?.let {
            return it as? FirebaseSubscriptionConfig ?: default
        }

        val task: Task<Boolean> = remoteConfig.fetchAndActivate()
        // A failed fetch is swallowed, and the method then returns default without caching it, so
        // the next call fetches again.
        try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        return if (task.isSuccessful) {
            // The override string is consulted before Remote Config. A null parse returns default
            // early and skips the cache, unlike the purchases provider, which caches its default.
            val config: FirebaseSubscriptionConfig = gson.fromJson(
                alternativeConfigurations.getConfiguration(CONFIG_NAME)
                    ?: remoteConfig.getString(CONFIG_NAME),
                FirebaseSubscriptionConfig::class.java
            ) ?: return default
            // The cache is written only after a successful parse, so a later cache hit is never
            // the fallback.
            configCache.updateCache(CONFIG_NAME, config)
            config
        } else default
    }
}
