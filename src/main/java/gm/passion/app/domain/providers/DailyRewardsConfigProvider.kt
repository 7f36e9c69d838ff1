/*
 * Builds the daily rewards configuration from JSON. A cached value is returned at once. Otherwise
 * Remote Config is fetched and activated. After a successful fetch, the JSON comes from
 * AppSettingsRepo if present, else from the remote string. Gson parses it into
 * DailyRewardsConfigSmall, which is copied into a DailyRewardsConfig and cached. A failed fetch
 * returns the default, uncached.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.DailyRewardsConfig
import gm.passion.app.models.responses.DailyRewardsConfigSmall
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class DailyRewardsConfigProvider(val remoteConfig: FirebaseRemoteConfig,val gson: Gson,val alternativeConfigurations: AppSettingsRepo,val configCache: MPConfigsCacheProvider):ConfigProvider {

    suspend fun provideConfig(): DailyRewardsConfig {
        // Any cached entry wins; one of another type yields the default
        val cached = configCache.getCachedConfig("daily_rewards")
        if (cached != null)
            return cached as? DailyRewardsConfig ?: default_

        val fetchTask = remoteConfig.fetchAndActivate()
        // CancellationException is rethrown so cancellation propagates. Any other fetch error is
        // ignored and shows up as isSuccessful being false.
        try { fetchTask.await() } catch (e: CancellationException) { throw e } catch (e: Exception) { }
        return if (fetchTask.isSuccessful) {
            // A locally stored configuration takes precedence over the remote value
            val configValue = alternativeConfigurations.getConfiguration("daily_rewards")
            // If Gson yields null, the early return gives the default and skips the cache.
            val rewards = gson.fromJson(configValue?:remoteConfig.getString("daily_rewards"), DailyRewardsConfigSmall::class.java) ?: return default_
            // A missing rewards map becomes an empty one, so callers always receive a non-null
            // map.
            DailyRewardsConfig(rewards.id,rewards.reward_type,rewards.rewards?: emptyMap()).let {
                configCache.updateCache("daily_rewards", it)
                it
            }
        } else {
            default_
        }
    }
    companion object {
        @JvmField
        val default_ = DailyRewardsConfig("","", emptyMap())

    }
}
