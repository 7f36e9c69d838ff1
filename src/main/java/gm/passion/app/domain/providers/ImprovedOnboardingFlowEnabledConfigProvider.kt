/*
 * Resolves the improved-onboarding on/off flag as an EnabledState. A cached entry wins. Otherwise
 * Firebase Remote Config is fetched and activated, and an AppSettingsRepo value under the same key
 * overrides the remote one. Only a successful fetch is cached, so a failed fetch returns false and
 * the next call tries again.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

private const val CONFIG_KEY = "impr_ux_onbord_on"

class ImprovedOnboardingFlowEnabledConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {
    companion object {
        private val default = EnabledState(false)
    }

    suspend fun provideConfig(): EnabledState {
        val cached = configCache.getCachedConfig(CONFIG_KEY)
        if (cached != null) {
            return (cached as? EnabledState) ?: default
        }

        var result = default
        val task = remoteConfig.fetchAndActivate()
        // Cancellation is rethrown so the coroutine stops. Any other failure is swallowed, and the
        // isSuccessful check below turns it into the default.
        try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        if (task.isSuccessful) {
            result = EnabledState(
                (alternativeConfigurations.getConfiguration(CONFIG_KEY)
                    ?: remoteConfig.getLong(CONFIG_KEY).toString()).equals("1")
            )
            configCache.updateCache(CONFIG_KEY, result)
        }
        return result
    }
}
