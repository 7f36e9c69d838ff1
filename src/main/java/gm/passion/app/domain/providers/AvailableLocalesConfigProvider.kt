/*
 * Returns the list of available locales. It checks the config cache first, and on a miss it
 * fetches and activates Firebase Remote Config. It then parses a JSON string taken from
 * AppSettingsRepo or, when that has none, from the remote config. Parsed results, including the
 * fallback list, are cached only after a successful fetch. If the fetch fails, the default list is
 * returned without caching.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.FirebaseAvailableLocalesDataResponse
import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class AvailableLocalesConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    suspend fun provideConfig(): FirebaseAvailableLocalesDataResponse {
        val cached: BaseRemoteConfig? = configCache.getCachedConfig(KEY_AVAILABLE_LOCALES)
        // A cached entry of another type falls back to the default
        if (cached != null) return cached as? FirebaseAvailableLocalesDataResponse ?: default
        var result: FirebaseAvailableLocalesDataResponse = default
        val task = remoteConfig.fetchAndActivate()
        // A failed or thrown fetch is not propagated; it only keeps result at the default.
        try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        if (task.isSuccessful) {
            // The override string is used verbatim as JSON, so it must have the same shape as the
            // remote value.
            val json =
                alternativeConfigurations.getConfiguration(KEY_AVAILABLE_LOCALES)
                    ?: remoteConfig.getString(KEY_AVAILABLE_LOCALES)
            // Gson returns null for an empty string, which is what getString gives for a key
            // absent on both sides. That case becomes the default list and is still cached.
            result = gson.fromJson(json, FirebaseAvailableLocalesDataResponse::class.java) ?: default
            configCache.updateCache(KEY_AVAILABLE_LOCALES, result)
        }
        return result
    }

    private companion object {
        const val KEY_AVAILABLE_LOCALES = "available_locales"
        /**
         * English is the only locale offered when nothing usable is configured.
         */
        val default = FirebaseAvailableLocalesDataResponse(listOf("en"))
    }
}
