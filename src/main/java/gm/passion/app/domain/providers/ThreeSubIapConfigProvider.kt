/*
 * Resolves the purchases setup for the three_sub_iap key by trying sources in a fixed order: a
 * value already in configCache comes first, then a Remote Config fetchAndActivate, and then the
 * JSON from the AppSettingsRepo override or from Remote Config, parsed with Gson and cached. Every
 * failure ends in the companion default instead of an exception, except coroutine cancellation.
 */
package gm.passion.app.domain.providers

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.PurchasesConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class ThreeSubIapConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        private const val CONFIG_NAME = "three_sub_iap"

        /**
         * This value is returned when the cache holds a mismatched type, when the fetch fails, or
         * when parsing yields null.
         */
        val default = PurchasesConfig(
            "default_err",
            "\$rc_weekly",
            null,
            null,
            null,
            null,
        )
    }

    suspend fun provideConfig(): PurchasesConfig {

        // A cached entry of another type falls back to the default.
        configCache.getCachedConfig(CONFIG_NAME)?.let {
            return it as? PurchasesConfig ?: default
        }

        val task: Task<Boolean> = remoteConfig.fetchAndActivate()
        // Fetch errors are swallowed so that isSuccessful decides the result below, while
        // cancellation is rethrown so the calling coroutine still stops.
        try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        return if (task.isSuccessful) {
            // A null parse result is replaced by default and still cached, so later calls return
            // it from the cache without fetching again.
            val config: PurchasesConfig = gson.fromJson(
                alternativeConfigurations.getConfiguration(CONFIG_NAME)
                    ?: remoteConfig.getString(CONFIG_NAME),
                PurchasesConfig::class.java
            ) ?: default
            configCache.updateCache(CONFIG_NAME, config)
            config
        } else default
    }
}
