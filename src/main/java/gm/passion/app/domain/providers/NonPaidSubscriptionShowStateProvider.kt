/*
 * Decides whether the non-paid subscription is shown, keyed "show_non_paid_sub". A cached
 * ShowState is reused. Otherwise remote config is fetched and activated, and the local settings
 * value, if present, overrides the remote number.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.ShowState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class NonPaidSubscriptionShowStateProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        private val default = ShowState(false)
    }

    suspend fun provideConfig(): Any {
        val cached = configCache.getCachedConfig("show_non_paid_sub")
        if (cached != null)
            // A cache entry of any other type yields the false default instead of failing the
            // cast.
            return cached as? ShowState ?: default

        remoteConfig.fetchAndActivate().also { try { it.await() } catch (e: Exception) { if (e is CancellationException) throw e } }.also { task ->
            if (task.isSuccessful) {
                // Shown only when the configured value is "1"
                return (alternativeConfigurations.getConfiguration("show_non_paid_sub") ?: remoteConfig.getLong("show_non_paid_sub").toString() == "1").let {
                    ShowState(it).apply {
                        configCache.updateCache("show_non_paid_sub", this)
                    }
                }
            }
        }
        return default
    }
}
