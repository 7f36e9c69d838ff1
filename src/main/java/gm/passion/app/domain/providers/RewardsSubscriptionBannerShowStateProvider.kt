/*
 * Decides whether the rewards subscription banner shows, returning a cached ShowState when one is
 * present and otherwise fetching Firebase Remote Config. After a successful fetchAndActivate, a
 * non-null AppSettingsRepo value replaces the remote long, a comparison with "1" sets the state,
 * and that state is cached for later calls.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.ShowState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class RewardsSubscriptionBannerShowStateProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) :
    ConfigProvider {
    companion object {
        private val default = ShowState(false)
    }

    suspend fun provideConfig(): ShowState {
        val cachedConfig = configCache.getCachedConfig("show_rewards_sub_banner")
        if (cachedConfig != null) {
            // A cached entry of the wrong type falls back to false without a fetch.
            return cachedConfig as? ShowState ?: default;
        }
        val task = remoteConfig.fetchAndActivate()
        try {
            task.await()
        } catch (e: Exception) {
            // Cancellation is rethrown; other errors fall through to the isSuccessful check.
            if (e is CancellationException) throw e
        }
        return if (task.isSuccessful) {
            val showAds =
                (alternativeConfigurations.getConfiguration("show_rewards_sub_banner")
                    ?: remoteConfig.getLong("show_rewards_sub_banner").toString()) == "1"
            ShowState(showAds).also {
                configCache.updateCache("show_rewards_sub_banner", it)
            }
        } else default;
    }
}
