/*
 * Resolves the legal section LocalizationConfig for "section_localized_legal", following the same
 * order as the English provider. It checks the cache, then fetches and activates Remote Config,
 * then parses a local override or the remote string with Gson. A failed fetch returns the default
 * without touching the cache.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.LocalizationConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

internal class LocalizationSectionLegalConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        /**
         * Holds the same id and localizationId values as the English provider's default.
         */
        val default = LocalizationConfig(
            id = "default",
            localizationId = "list_en_billionaires_pregmaf"
        )
    }

    suspend fun provideConfig(): LocalizationConfig {
        val cache = configCache.getCachedConfig("section_localized_legal")
        if (cache != null) {
            // A cached entry of another type yields the default without triggering a fetch.
            return cache as? LocalizationConfig ?: default
        }

        val remoteTask =
            remoteConfig.fetchAndActivate()
        try { remoteTask.await() } catch (e: Exception) { if (e is CancellationException) throw e }

        return if (remoteTask.isSuccessful) {
            // A locally stored configuration takes precedence over the remote one.
            val jsonConfig =
                alternativeConfigurations.getConfiguration("section_localized_legal") ?:
                remoteConfig.getString("section_localized_legal")
            val config = gson.fromJson(jsonConfig, LocalizationConfig::class.java)
            val resConfig = config ?: default
            // The default is cached too when parsing gives null, so later calls serve it from
            // cache without fetching.
            configCache.updateCache("section_localized_legal", resConfig)
            resConfig
        }else{
            default
        }
    }
}
