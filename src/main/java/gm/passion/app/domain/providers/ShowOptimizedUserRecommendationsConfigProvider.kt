/*
 * Decides whether optimized user recommendations are enabled, using the same flow as the bulk
 * unlock provider. A cached value is used first; otherwise Firebase Remote Config is fetched and
 * activated, and a local AppSettingsRepo override wins over the remote long. The result is cached
 * in the shared ConfigsCacheProvider only after a successful fetch, so a failure returns disabled
 * without being remembered.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class ShowOptimizedUserRecommendationsConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val configCache: ConfigsCacheProvider,
    private val alternativeConfigurations: AppSettingsRepo
) : ConfigProvider {

    suspend fun provideConfig(): EnabledState {
        return if (configCache.getCachedConfig(CONFIG_KEY_OPTIMIZED_RECOMMENDATIONS_ON_ANDROID) != null) {
            // If the cached entry under this key is some other BaseRemoteConfig type, the as? cast
            // yields null and the disabled default is returned.
            configCache.getCachedConfig(CONFIG_KEY_OPTIMIZED_RECOMMENDATIONS_ON_ANDROID) as? EnabledState
                ?: default
        } else {
            val task = remoteConfig.fetchAndActivate()
            try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }

            // Stays disabled unless the fetch succeeds, so a failed fetch never reads the override
            // or the remote value.
            var returnState = default

            if (task.isSuccessful) {
                // A locally stored override takes precedence over the remote value
                val isOptimizedValue =
                    alternativeConfigurations.getConfiguration(
                        CONFIG_KEY_OPTIMIZED_RECOMMENDATIONS_ON_ANDROID
                    )
                        ?: remoteConfig.getLong(
                            CONFIG_KEY_OPTIMIZED_RECOMMENDATIONS_ON_ANDROID
                        ).toString()
                val isOptimizedEnabled = isOptimizedValue == "1"
                returnState = EnabledState(isOptimizedEnabled)
                configCache.updateCache(CONFIG_KEY_OPTIMIZED_RECOMMENDATIONS_ON_ANDROID, returnState)
            }

            returnState
        }
    }

    companion object {
        private const val CONFIG_KEY_OPTIMIZED_RECOMMENDATIONS_ON_ANDROID = "android_opt_recommendations_on"
        private val default = EnabledState(false)
    }
}
