/*
 * Resolves whether the shop shows the ad-rewards banner. It checks the shared config cache first,
 * and on a miss it fetches and activates Firebase Remote Config. A value from AppSettingsRepo
 * takes precedence over the remote value. Only a successful fetch writes a fresh ShowState to the
 * cache, so a failed fetch returns the default and a later call fetches again.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.ShowState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class BigShopAdsBannerShowStateConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        private const val SHOW_BANNER_CONFIG_KEY = "show_ad_rewards_banner_in_shop"
        private val DEFAULT = ShowState(show = false)
    }

    suspend fun provideConfig(): ShowState {
        val cached = configCache.getCachedConfig(SHOW_BANNER_CONFIG_KEY)
        if (cached != null) {
            // A cached entry of any other type yields DEFAULT instead of throwing.
            return cached as? ShowState ?: DEFAULT
        }

        val task = remoteConfig.fetchAndActivate()
        // Fetch failures are swallowed so that isSuccessful decides the outcome;
        // CancellationException is rethrown so coroutine cancellation still propagates.
        try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        val updatedCached =
            if (task.isSuccessful) {
                val config = alternativeConfigurations.getConfiguration(SHOW_BANNER_CONFIG_KEY)
                    ?: remoteConfig.getLong(SHOW_BANNER_CONFIG_KEY).toString()
                // Only the exact string "1" enables the banner; for example "0", "true" or a
                // remote value of 2 (read as "2") all give show = false.
                val showBanner = config == "1"
                val value = ShowState(showBanner)
                configCache.updateCache(SHOW_BANNER_CONFIG_KEY, value)
                value
            } else {
                DEFAULT
            }
        return updatedCached
    }

}
