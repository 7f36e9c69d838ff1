/*
 * Resolves the filtered_content_on flag into an EnabledState. The cache is checked first; on a
 * miss Remote Config is fetched and activated, an AppSettingsRepo value overrides the remote
 * number, and a successful result is cached. Failures return the shared default without caching,
 * so a later call tries again.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await

class FilteredContentOnConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {
    private companion object {
        const val CONFIG_NAME = "filtered_content_on"
        val default = EnabledState(false)
    }

    suspend fun provideConfig(): EnabledState {
        // A cached entry of another type gives the default.
        configCache.getCachedConfig(CONFIG_NAME)?.let { return it as? EnabledState?: default }
        val task = remoteConfig.fetchAndActivate()
        try {
            task.await()
        } catch (e: Exception) {
            // Rethrows if this coroutine was cancelled, so only real fetch errors turn into the
            // default.
            currentCoroutineContext().ensureActive()
            return default
        }
        run {
            return if (task.isSuccessful) {
                // The remote value is read as a Long, so a remote 1 becomes "1"; an override must
                // be exactly "1".
                val configName = alternativeConfigurations.getConfiguration(CONFIG_NAME) ?: remoteConfig.getLong(CONFIG_NAME).toString()
                (configName == "1").let {
                    EnabledState(it)
                }.also {
                    configCache.updateCache(CONFIG_NAME, it)
                }
            } else {
                default
            }
        }
    }
}
