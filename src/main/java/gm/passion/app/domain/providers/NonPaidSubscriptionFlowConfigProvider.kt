/*
 * Resolves whether the non-paid subscription flow is enabled, keyed "non_paid_sub_flow". A cached
 * EnabledState is reused. Otherwise remote config is fetched, and the local settings value, if
 * present, overrides the remote number.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class NonPaidSubscriptionFlowConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        private val default = EnabledState(false)
    }

    suspend fun provideConfig(): Any {
        val cached = configCache.getCachedConfig("non_paid_sub_flow")
        if (cached != null)
            return cached as? EnabledState ?: default

        // Errors other than cancellation are swallowed, so a failed fetch falls through to the
        // default of false, which is not cached.
        remoteConfig.fetchAndActivate().also { try { it.await() } catch (e: Exception) { if (e is CancellationException) throw e } }.also { task ->
            if (task.isSuccessful) {
                // Enabled only when the configured value is "1"
                return (alternativeConfigurations.getConfiguration("non_paid_sub_flow") ?: remoteConfig.getLong("non_paid_sub_flow").toString() == "1").let {
                    EnabledState(it).apply {
                        configCache.updateCache("non_paid_sub_flow", this)
                    }
                }
            }
        }
        return default
    }
}
