/*
 * Decides whether the rewards banner shows during reading, checking a shared config cache before
 * Firebase Remote Config. A cache hit ends the call. On a miss, fetchAndActivate is awaited, a
 * non-null AppSettingsRepo value overrides the remote long, and the resulting ShowState is cached
 * so later calls skip the fetch.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.ShowState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class ReadingAdsBannerConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) :
    ConfigProvider {
    companion object {
        private val default = ShowState(false)
    }

    suspend fun provideConfig(): ShowState {
        val cachedConfig = configCache.getCachedConfig("show_ad_rewards_banner_in_reading")
        if (cachedConfig != null) {
            // A non-null cached entry of another type yields the default instead of triggering a
            // fetch.
            return cachedConfig as? ShowState ?: default;
        }
        val task = remoteConfig.fetchAndActivate()
        try {
            task.await()
        } catch (e: CancellationException) {
            // Rethrown so cancelling the caller is not swallowed as a default.
            throw e
        } catch (e: Exception) {
            return default
        }
        return if (task.isSuccessful) {
            val showAds =
                (alternativeConfigurations.getConfiguration("show_ad_rewards_banner_in_reading")
                    ?: remoteConfig.getLong("show_ad_rewards_banner_in_reading").toString()) == "1"
            ShowState(showAds).also {
                configCache.updateCache("show_ad_rewards_banner_in_reading", it)
            }
        } else default;
    }
}
