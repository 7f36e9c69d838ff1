/*
 * Resolves the English section LocalizationConfig for "section_localized_en". It checks the shared
 * cache first, then runs a Remote Config fetch-and-activate, then parses with Gson a locally
 * stored JSON override or, failing that, the remote string. Only results built after a successful
 * fetch are cached, so a failed fetch returns the default uncached and the next call tries again.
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

internal class LocalizationSectionEnConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        val default = LocalizationConfig(
            id = "default",
            localizationId = "list_en_billionaires_pregmaf"
        )
    }

    suspend fun provideConfig(): LocalizationConfig {
        val cache = configCache.getCachedConfig("section_localized_en")
        if (cache != null) {
            return cache as? LocalizationConfig ?: default
        }

        val remoteTask =
            remoteConfig.fetchAndActivate()
        // Every exception except cancellation is swallowed, so the outcome is judged only by the
        // isSuccessful flag below.
        try { remoteTask.await() } catch (e: Exception) { if (e is CancellationException) throw e }

        return if (remoteTask.isSuccessful) {
            // A locally stored configuration takes precedence over the remote one.
            val jsonConfig =
                alternativeConfigurations.getConfiguration("section_localized_en") ?:
                remoteConfig.getString("section_localized_en")
            // Gson returns null for an empty string, which then becomes the default; malformed
            // JSON throws out of this method.
            val config = gson.fromJson(jsonConfig, LocalizationConfig::class.java)
            val resConfig = config ?: default
            configCache.updateCache("section_localized_en", resConfig)
            resConfig
        }else{
            default
        }
    }
}
