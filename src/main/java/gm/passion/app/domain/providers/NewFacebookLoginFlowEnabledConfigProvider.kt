/*
 * Resolves an on/off flag stored under KEY, returning a cached value when one exists and otherwise
 * fetching and activating remote config. After a successful fetch, a value from AppSettingsRepo
 * takes precedence over the remote long, and the result is cached. After a failed fetch, the
 * disabled default is returned without caching, so a later call goes through the fetch again.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class NewFacebookLoginFlowEnabledConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    companion object {
        private val default = EnabledState(enabled = false)
        private const val KEY = "new_login_flow_on"
    }

    suspend fun provideConfig(): EnabledState {
        // A cached entry of any other type yields the disabled default instead of triggering a
        // refetch.
        configCache.getCachedConfig(KEY)?.let {
            return it as? EnabledState ?: default
        }

        val fetchTask = remoteConfig.fetchAndActivate()
        // Every failure except cancellation is swallowed, and isSuccessful below decides the
        // outcome. Cancellation is rethrown so the calling coroutine still stops.
        try { fetchTask.await() } catch (e: Exception) { if (e is CancellationException) throw e }

        var configValue = default

        if (fetchTask.isSuccessful) {
            // The flag is on only when the text equals "1": an override of "1" or a remote long of
            // 1 gives true, while "true", "01" or 0 give false.
            val configuration = EnabledState(
                (alternativeConfigurations.getConfiguration(KEY)
                    ?: remoteConfig.getLong(KEY).toString()).equals("1"),
            )

            configValue = configuration

            // Once cached, later calls return this value without fetching.
            configCache.updateCache(KEY, configValue)
        }

        return configValue
    }
}
