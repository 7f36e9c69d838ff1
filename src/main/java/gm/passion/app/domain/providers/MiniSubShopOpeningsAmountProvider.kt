/*
 * Supplies how many openings the mini sub-shop gets, as a BigShopOpeningsAmountConfig, using a
 * cache-then-Remote-Config flow. A cached entry skips the fetch. Otherwise the awaited
 * fetchAndActivate must succeed before the AppSettingsRepo override, or else the Remote Config
 * string, is parsed and cached.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.BigShopOpeningsAmountConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class MiniSubShopOpeningsAmountProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    suspend fun provideConfig(): BigShopOpeningsAmountConfig {
        val cached = configCache.getCachedConfig(configField)
        if (cached != null) {
            // A cached entry of the wrong type returns the default of 4 rather than triggering a
            // fetch.
            return (cached as? BigShopOpeningsAmountConfig) ?: default
        } else {
            val result = remoteConfig.fetchAndActivate()
            // Non-cancellation errors are dropped here, and the outcome is read from isSuccessful
            // instead.
            try { result.await() } catch (e: Exception) { if (e is CancellationException) throw e }

            if (result.isSuccessful) {
                val amount = alternativeConfigurations.getConfiguration(configField)
                    ?: remoteConfig.getString(configField)
                // A value that is not an integer becomes 0, not the default: "7" gives 7, "seven"
                // gives 0, and that 0 is cached.
                val openingsAmountConfig = BigShopOpeningsAmountConfig(amount.toIntOrNull() ?: 0)
                configCache.updateCache(configField, openingsAmountConfig)
                return openingsAmountConfig
            } else {
                // The default of 4 applies only when the fetch fails or the cache holds a
                // mismatched type, and it is not cached.
                return default
            }
        }
    }

    companion object {
        private const val configField = "mini_subshop_open_amount"
        private val default = BigShopOpeningsAmountConfig(4)
    }
}
