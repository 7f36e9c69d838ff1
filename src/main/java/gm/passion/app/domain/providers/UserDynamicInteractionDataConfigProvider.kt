/*
 * Provides UserDynamicInteractionConfig for the response_user_dynamic_interaction_data key, using
 * the same order as the other providers: the cache first, then a Remote Config fetchAndActivate,
 * then a Gson parse of the AppSettingsRepo override or the Remote Config string. The result is
 * cached on success, and the companion default covers every non-cancellation failure.
 */
package gm.passion.app.domain.providers

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.UserDynamicInteractionConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class UserDynamicInteractionDataConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        private const val CONFIG_NAME = "response_user_dynamic_interaction_data"

        /**
         * This value is served on a cache type mismatch, a failed fetch or a null parse.
         */
        val default = UserDynamicInteractionConfig(25, 7)
    }

    suspend fun provideConfig(): UserDynamicInteractionConfig {

        // A cached entry of another type falls back to the default.
        configCache.getCachedConfig(CONFIG_NAME)?.let {
            return it as? UserDynamicInteractionConfig ?: default
        }

        val task: Task<Boolean> = remoteConfig.fetchAndActivate()
        // Only cancellation propagates, and other fetch errors are judged through isSuccessful
        // below.
        try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }

        return if (task.isSuccessful) {
            // A null parse falls back to default, which is then cached like a parsed value, so
            // later calls skip the fetch.
            val config: UserDynamicInteractionConfig = gson.fromJson(
                alternativeConfigurations.getConfiguration(CONFIG_NAME)
                    ?: remoteConfig.getString(CONFIG_NAME),
                UserDynamicInteractionConfig::class.java
            ) ?: default
            configCache.updateCache(CONFIG_NAME, config)
            config
        } else default
    }
}
