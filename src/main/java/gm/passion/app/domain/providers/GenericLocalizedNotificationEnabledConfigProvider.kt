/*
 * Resolves the generic_localized_notifications_on flag into an EnabledState. A cached value wins.
 * Otherwise Remote Config is fetched and activated, and an AppSettingsRepo value overrides the
 * remote number. Only the exact string "1" enables the flag, and a successful result is cached. A
 * failed fetch returns the uncached default.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class GenericLocalizedNotificationEnabledConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,

    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {
    private companion object {
        const val CONFIG_NAME = "generic_localized_notifications_on"
        val default = EnabledState(false)
    }

    suspend fun provideConfig(): EnabledState {
        // A cached entry that is not an EnabledState gives the default.
        configCache.getCachedConfig(CONFIG_NAME)?.let { return it as? EnabledState?: default }
        val task = remoteConfig.fetchAndActivate()
        // Cancellation is rethrown; other errors leave task unsuccessful and lead to the default.
        runCatching { task.await() }.onFailure { if (it is CancellationException) throw it }.run {
            return if (task.isSuccessful) {
                // The Long read turns remote 1 into "1", while any override string other than "1"
                // means off.
                val configName = alternativeConfigurations.getConfiguration(CONFIG_NAME) ?: remoteConfig.getLong(CONFIG_NAME).toString()
                (configName == "1").let {
                    EnabledState(it)
                }.also {
                    configCache.updateCache(CONFIG_NAME, it)
                }
            } else{
                default
            }
        }
    }
}
