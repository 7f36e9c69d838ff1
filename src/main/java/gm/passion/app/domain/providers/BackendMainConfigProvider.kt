/*
 * Loads the main screen sections from the backend for the selected language. The language is
 * narrowed to "en" or "fil", and the localization id comes from LocalizationConfigProvider.
 * provideConfig always goes to the network and never reads the cache. Configs with a non-blank id
 * are written to the cache under a per-locale key. Request or mapping errors are logged and
 * replaced by an empty config, which is not cached.
 */
package gm.passion.app.domain.providers

import gm.passion.app.util.extensions.e

import gm.passion.app.analytics.util.HealthLogger
import gm.passion.app.data.remote.api.localizations.SectionsApi
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.models.api.toBackendMainScreenConfig
import gm.passion.app.models.responses.BackendMainScreenConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

class BackendMainConfigProvider(
    private val healthLogger: HealthLogger,
    private val sectionsApi: SectionsApi,
    val languageSharedPref: LanguageSharedPref,
    private val localizationConfigProvider: LocalizationConfigProvider,
    val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    suspend fun fetchConfigFromBackend(): BackendMainScreenConfig {
        // Any other selection falls back to English; for example, "es" becomes "en".
        val localeKey = languageSharedPref.getSelectedLanguage().let { if (it == "en" || it == "fil") it else "en" }
        val group = localizationConfigProvider.provideConfig()
        val localeId =
            when (localeKey) {
                "en" -> group.english?.localizationId
                "fil" -> group.filipino?.localizationId
                else -> group.english?.localizationId
            }
        val config = try {
            // When the localization group lacks an id for the locale, the literal "en" is sent as
            // the id.
            val resp = sectionsApi.fetchSectionByLocaleId(localeId ?: "en")
            resp.toBackendMainScreenConfig()
        } catch (e: Exception) {
            e(e)
            healthLogger.logException(e)
            // The blank id makes the check below skip caching this placeholder.
            BackendMainScreenConfig("", "en", ArrayList())
        }
        // Only configs with an id are kept as the fallback for this locale
        if (!config.id.isNullOrBlank()) {
            // The locale is appended with no separator, so "fil" is stored under
            // "backend_sections_fallbackfil".
            configCache.updateCache("$KEY_BACKEND_SECTIONS_FALLBACK$localeKey", config)
        }
        return config
    }

    private companion object {
        const val KEY_BACKEND_SECTIONS_FALLBACK = "backend_sections_fallback"
    }

    /**
     * No cache lookup happens here, so each call costs a request and rewrites the fallback entry
     * on success.
     */
    suspend fun provideConfig(): BackendMainScreenConfig {
        // Fetch fresh data from backend
        return fetchConfigFromBackend()
    }
}
