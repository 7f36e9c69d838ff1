/*
 * Builds the social reward settings from two keys, an on/off flag and a reward amount. Each key is
 * read from a repository override first, then the Remote Config string. A cache hit under KEY
 * returns the combined object without fetching. Both keys are read only after fetchAndActivate
 * succeeds, and the combined result is then cached.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.SocialRewardConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class SocialRewardConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    suspend fun provideConfig(): SocialRewardConfig {

        val config = configCache.getCachedConfig(KEY)

        // A cached entry of another type falls back to the default
        if (config != null) return config as? SocialRewardConfig ?: default

        val fetchRemoteConfigTask = remoteConfig.fetchAndActivate()
        // Cancellation is rethrown. Any other failure leaves the task unsuccessful, so the default
        // is returned.
        try { fetchRemoteConfigTask.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        var result = default

        if (fetchRemoteConfigTask.isSuccessful) {
            val config = alternativeConfigurations.getConfiguration(KEY)
                ?: remoteConfig.getString(KEY)

            val showSocialRewards = config == "1"

            val config2 = alternativeConfigurations.getConfiguration(AMOUNT_KEY)
                ?: remoteConfig.getString(AMOUNT_KEY)

            // A missing or non-numeric amount falls back to 10: "25" gives 25, while "" or "abc"
            // give 10.
            val amount = config2.toIntOrNull() ?: 10

            result = SocialRewardConfig(showSocialRewards, amount)

            // The whole result, amount included, is cached under KEY alone. AMOUNT_KEY is never a
            // cache key.
            configCache.updateCache(KEY, result)

        }

        return result
    }


    companion object {
        const val KEY = "show_social_rewards"
        const val AMOUNT_KEY = "social_reward_amount"
        /**
         * The default shows rewards. A failed fetch therefore shows them with 10, but a successful
         * fetch with any flag other than "1" hides them.
         */
        val default = SocialRewardConfig(true, 10)
    }
}
