/*
 * Loads the shop in-app purchase configuration as JSON, in the same cache-then-fetch order as its
 * sibling providers. A cache hit returns at once; otherwise Remote Config is fetched and
 * activated, and an AppSettingsRepo value overrides the remote string. A parsed result is cached,
 * while a failed fetch or a null parse falls back to DEFAULT without caching.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.PurchasesConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class BigShopConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        private const val CONFIG_KEY = "shop_iap"
        private val DEFAULT = PurchasesConfig("default_err", "\$rc_weekly", null, null, null, null)
    }

    suspend fun provideConfig(): PurchasesConfig {
        val cached = configCache.getCachedConfig(CONFIG_KEY)
        if (cached != null) {
            // This is a hard cast, unlike the sibling providers, so a cached value of another type
            // throws ClassCastException.
            return cached as PurchasesConfig
        }

        val task = remoteConfig.fetchAndActivate()
        // Errors from the fetch are ignored except for cancellation; isSuccessful below picks the
        // branch.
        try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        val updatedCached =
            if (task.isSuccessful) {
                val config = alternativeConfigurations.getConfiguration(CONFIG_KEY)
                    ?: remoteConfig.getString(CONFIG_KEY)
                // Gson returns null for empty input, so an empty string ends in DEFAULT; malformed
                // JSON throws JsonSyntaxException out of this method.
                val value: PurchasesConfig? = gson.fromJson(config, PurchasesConfig::class.java)
                // Only a non-null parse is cached, so a missing value is fetched again on the next
                // call.
                if (value != null) configCache.updateCache(CONFIG_KEY, value)
                value ?: DEFAULT
            } else {
                DEFAULT
            }
        return updatedCached
    }

}
