/*
 * Supplies the maximum number of big-shop openings. It reads the cache first, and on a miss it
 * reads fetched Remote Config, where any AppSettingsRepo value takes precedence. A successful
 * fetch always caches its parsed result. A failed fetch returns DEFAULT (5) without caching, so
 * the next call fetches again.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.BigShopOpeningsAmountConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

internal class BigShopOpeningsAmountProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        private const val CONFIG_KEY = "big_shop_max_openings_amount"
        private val DEFAULT = BigShopOpeningsAmountConfig(5)
    }

    suspend fun provideConfig(): BigShopOpeningsAmountConfig {
        val cached = configCache.getCachedConfig(CONFIG_KEY)
        if (cached != null) {
            // A cached entry of another type falls back to DEFAULT.
            return cached as? BigShopOpeningsAmountConfig ?: DEFAULT
        }

        val task = remoteConfig.fetchAndActivate()
        // Fetch errors other than cancellation are swallowed and handled through isSuccessful.
        try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        val updatedCached =
            if (task.isSuccessful) {
                val config = alternativeConfigurations.getConfiguration(CONFIG_KEY)
                    ?: remoteConfig.getString(CONFIG_KEY)
                // A non-numeric or empty string becomes 0, not DEFAULT's 5, and that 0 is cached;
                // for example "7" gives 7 and "abc" gives 0.
                val value = BigShopOpeningsAmountConfig(config.toIntOrNull() ?: 0)
                configCache.updateCache(CONFIG_KEY, value)
                value
            } else {
                DEFAULT
            }
        return updatedCached
    }

}
