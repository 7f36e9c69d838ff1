/*
 * Resolves the "enable_admob_cmp" flag, answering from the cache first and otherwise running a
 * Firebase Remote Config fetch and activate. A value from the app settings repository overrides
 * the remote one. Only a successful fetch produces and caches a result. A failed fetch returns the
 * disabled default without caching it, so the next call fetches again.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class AdMobCmpConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    companion object {
        private val default = EnabledState(enabled = false)
    }

    suspend fun provideConfig(): Any? {
        // A cached entry of another type falls back to the default
        configCache.getCachedConfig("enable_admob_cmp")?.let { return it as? EnabledState ?: default }

        val fetchdAndActivate = remoteConfig.fetchAndActivate()
        // Errors are swallowed so a failed task just leaves isSuccessful false, while cancellation
        // is rethrown so the coroutine still stops.
        try { fetchdAndActivate.await() } catch (e: Exception) { if (e is CancellationException) throw e }

        return if (fetchdAndActivate.isSuccessful) {
            val stringConfig = alternativeConfigurations.getConfiguration("enable_admob_cmp") ?: remoteConfig.getLong("enable_admob_cmp").toString()
            // Only the exact string "1" enables: a remote long 1 gives "1", while 0, 2 or an
            // override of "true" all disable.
            EnabledState(enabled = stringConfig == "1").also {
                configCache.updateCache("enable_admob_cmp", it)
            }
        } else {
            default
        }
    }

}
