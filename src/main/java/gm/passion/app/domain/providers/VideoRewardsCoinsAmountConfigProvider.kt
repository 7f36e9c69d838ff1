/*
 * Resolves how many coins a video reward grants, reading the shared cache first and otherwise
 * fetching and activating remote config. After a successful fetch, a locally stored setting takes
 * precedence over the remote string, and the parsed amount is cached. When the fetch fails, the
 * default of 6 is returned and nothing is cached, so a later call retries the network.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.VideoRewardsCoinsAmountConfig
import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class VideoRewardsCoinsAmountConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        /**
         * Used both when the fetch fails and when a cached entry has an unexpected type.
         */
        private val DEFAULT = VideoRewardsCoinsAmountConfig(6)
    }

    suspend fun provideConfig(): BaseRemoteConfig {
        val key = "video_reward_coins_amount"
        val cachedConfig = configCache.getCachedConfig(key)

        return if (cachedConfig != null) {
            (cachedConfig as? VideoRewardsCoinsAmountConfig) ?: DEFAULT
        } else {
            val task = remoteConfig.fetchAndActivate()
            // Cancellation is rethrown; other errors are dropped here and show up only as an
            // unsuccessful task below.
            try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }

            if (task.isSuccessful) {
                val value = alternativeConfigurations.getConfiguration(key) ?: remoteConfig.getString(key)
                // Text that is not a whole number, such as "abc" or "6.5", becomes 6 and is still
                // cached; "10" gives 10.
                val result = VideoRewardsCoinsAmountConfig(value.toIntOrNull() ?: 6)
                configCache.updateCache(key, result)
                result
            } else {
                DEFAULT
            }
        }
    }
}
