/*
 * Resolves the welcome offer coin amount, reading the shared cache first and fetching and
 * activating remote config on a miss. After a successful fetch, a locally stored setting beats the
 * remote string, and the parsed amount is cached for later calls. On failure the default of 33
 * comes back uncached. Unlike the other providers, the method returns the concrete config type.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.WelcomeOfferCoinsAmountConfig
import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class WelcomeOfferCoinsAmountProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        private val DEFAULT = WelcomeOfferCoinsAmountConfig(33)
    }

    suspend fun provideConfig(): WelcomeOfferCoinsAmountConfig {
        val key = "welcome_offer_coins_amount"
        val cachedConfig = configCache.getCachedConfig(key)

        return if (cachedConfig != null) {
            (cachedConfig as? WelcomeOfferCoinsAmountConfig) ?: DEFAULT
        } else {
            val task = remoteConfig.fetchAndActivate()
            // Cancellation is rethrown; other fetch errors are swallowed and leave the task
            // unsuccessful.
            try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }

            if (task.isSuccessful) {
                val value = alternativeConfigurations.getConfiguration(key) ?: remoteConfig.getString(key)
                // Text that is not a whole number, such as "abc", becomes 33 and is cached; "50"
                // gives 50.
                val result = WelcomeOfferCoinsAmountConfig(value.toIntOrNull() ?: 33)
                configCache.updateCache(key, result)
                result
            } else {
                DEFAULT
            }
        }
    }
}
