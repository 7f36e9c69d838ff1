/*
 * Returns an EnabledState for the "audiobooks_on" key, answering from the cache whenever it holds
 * an entry. On a miss it fetches and activates Firebase Remote Config. It then reads the app
 * settings repository's string, or else the remote long converted to text. Only a successful fetch
 * builds a value and stores it in the cache.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class AudioBooksEnabledConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    companion object {
        private val default = EnabledState(enabled = false)
    }

    suspend fun provideConfig(): Any? {
        // A cached entry of another type falls back to the default
        configCache.getCachedConfig("audiobooks_on")?.let { return it as? EnabledState ?: default }

        val fetchdAndActivate = remoteConfig.fetchAndActivate()
        // Any fetch error is caught so control reaches the isSuccessful check, which sends a
        // failure to the default, and cancellation is rethrown.
        try { fetchdAndActivate.await() } catch (e: Exception) { if (e is CancellationException) throw e }

        return if (fetchdAndActivate.isSuccessful) {
            val stringConfig = alternativeConfigurations.getConfiguration("audiobooks_on") ?: remoteConfig.getLong("audiobooks_on").toString()
            EnabledState(enabled = stringConfig == "1").also {
                configCache.updateCache("audiobooks_on", it)
            }
        } else {
            default
        }
    }

}
