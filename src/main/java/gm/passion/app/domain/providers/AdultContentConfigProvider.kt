/*
 * Decides whether the "adult_content_modal_on" flag is set, returning any cached value before
 * touching the network. On a cache miss it fetches and activates Firebase Remote Config. It then
 * prefers a string from the app settings repository and falls back to the remote long as text. A
 * successful fetch caches its result, but the disabled default from a failed fetch is not stored.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class AdultContentConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        /**
         * A single shared disabled instance. It is returned on a failed fetch or a mistyped cache
         * entry, and this class never passes it to updateCache.
         */
        private val default = EnabledState(enabled = false)
    }

    suspend fun provideConfig(): Any? {
        // A cached entry of another type falls back to the default
        configCache.getCachedConfig("adult_content_modal_on")?.let { return it as? EnabledState ?: default }

        val fetchdAndActivate = remoteConfig.fetchAndActivate()
        // await throws when the fetch fails, and the catch keeps that from escaping so
        // isSuccessful decides the branch. CancellationException still propagates.
        try { fetchdAndActivate.await() } catch (e: Exception) { if (e is CancellationException) throw e }

        return if (fetchdAndActivate.isSuccessful) {
            val stringConfig = alternativeConfigurations.getConfiguration("adult_content_modal_on") ?: remoteConfig.getLong("adult_content_modal_on").toString()
            EnabledState(enabled = stringConfig == "1").also {
                configCache.updateCache("adult_content_modal_on", it)
            }
        } else {
            default
        }
    }

}
