/*
 * Returns whether chapters auto-unlock after the first chapter is bought, using the same
 * cache-then-fetch path as the other flag providers. A cache hit skips the network entirely. On a
 * miss, a successful fetch builds the flag from an AppSettingsRepo override or the remote long and
 * stores it. A failed fetch yields the disabled default and leaves the cache empty.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

internal class AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    suspend fun provideConfig(): EnabledState {
        val cached: BaseRemoteConfig? = configCache.getCachedConfig(KEY_AUTO_UNLOCK_ON)
        // A cached entry of another type falls back to the default
        if (cached != null) return cached as? EnabledState ?: default
        var result: EnabledState = default
        val task = remoteConfig.fetchAndActivate()
        // Cancellation is rethrown so the calling coroutine still stops. Any other error simply
        // makes the task unsuccessful.
        try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        if (task.isSuccessful) {
            result = EnabledState(
                enabled =
                    (
                        alternativeConfigurations.getConfiguration(KEY_AUTO_UNLOCK_ON)
                            ?: remoteConfig.getLong(KEY_AUTO_UNLOCK_ON).toString()
                    ) ==
                        "1",
            )
            // The result is stored under the key read at the top, so a later call can return it
            // without fetching.
            configCache.updateCache(KEY_AUTO_UNLOCK_ON, result)
        }
        return result
    }

    private companion object {
        const val KEY_AUTO_UNLOCK_ON = "auto_unlock_on"
        val default = EnabledState(enabled = false)
    }
}
