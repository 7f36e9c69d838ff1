/*
 * Returns whether the audiobook section is enabled. It reads a shared config cache first, and on a
 * miss it fetches and activates Firebase Remote Config. A value from AppSettingsRepo takes
 * precedence over the remote one. Only a successful fetch is cached, so after a failed fetch the
 * default is returned and the next call fetches again.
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

internal class AudioBooksSectionEnabledConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    suspend fun provideConfig(): EnabledState {
        val cached: BaseRemoteConfig? = configCache.getCachedConfig(KEY_AUDIOBOOK_SECTION_ON)
        // A cached entry of another type falls back to the default
        if (cached != null) return cached as? EnabledState ?: default
        var result: EnabledState = default
        val task = remoteConfig.fetchAndActivate()
        // Failures other than cancellation are absorbed here, which leaves isSuccessful false so
        // the default is returned uncached.
        try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        if (task.isSuccessful) {
            // The flag is on only when the chosen text equals "1". An override of "1" or a remote
            // long of 1 gives true. An override of "true", or a missing remote key, which Firebase
            // reads as 0, gives false.
            result = EnabledState(
                enabled =
                    (
                        alternativeConfigurations.getConfiguration(KEY_AUDIOBOOK_SECTION_ON)
                            ?: remoteConfig.getLong(KEY_AUDIOBOOK_SECTION_ON).toString()
                    ) ==
                        "1",
            )
            configCache.updateCache(KEY_AUDIOBOOK_SECTION_ON, result)
        }
        return result
    }

    private companion object {
        const val KEY_AUDIOBOOK_SECTION_ON = "audiobook_section_on"
        val default = EnabledState(enabled = false)
    }
}
