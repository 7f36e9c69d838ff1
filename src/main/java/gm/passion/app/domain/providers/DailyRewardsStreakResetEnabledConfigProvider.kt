/*
 * Resolves whether the daily rewards streak reset is on, as an EnabledState. Cache hits return at
 * once. Otherwise Remote Config is fetched and activated. On success, the AppSettingsRepo entry,
 * or failing that the remote long as text, is compared with "1" and the result is cached. On a
 * failed fetch the default is returned and not cached, so later calls fetch again.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class DailyRewardsStreakResetEnabledConfigProvider(val remoteConfig: FirebaseRemoteConfig,val alternativeConfigurations: AppSettingsRepo,val configCache: MPConfigsCacheProvider):ConfigProvider {

    suspend fun provideConfig(): EnabledState {
        // Any cached entry wins; one of another type yields the default
        val cached = configCache.getCachedConfig("daily_rewards_streak_reset_on")
        if (cached != null)
            return cached as? EnabledState ?: default_

        val fetchTask = remoteConfig.fetchAndActivate()
        try {
            fetchTask.await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than swallowed with the other failures.
            throw e
        } catch (e: Exception) {
            // A failed fetch is reported through isSuccessful below
        }
        return if (fetchTask.isSuccessful) {
            // A locally stored configuration takes precedence over the remote value
            val configValue = alternativeConfigurations.getConfiguration("daily_rewards_streak_reset_on")
            (configValue?:remoteConfig.getLong("daily_rewards_streak_reset_on").toString() == "1").let {
                // Only exactly "1" enables the flag, so a local "true" or a remote 2 both give
                // false.
                val config = EnabledState(it)
                configCache.updateCache("daily_rewards_streak_reset_on", config)
                config
            }
        } else {
            default_
        }
    }
    companion object {
        @JvmField
        val default_ = EnabledState(false)

    }
}
