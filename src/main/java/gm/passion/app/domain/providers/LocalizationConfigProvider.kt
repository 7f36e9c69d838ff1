/*
 * Builds the main-screen localization group. A cached group is returned if there is one;
 * otherwise, after a successful Remote Config fetch and activate, it is built from the "fil"
 * section JSON plus the sections resolved by the use case, then cached. A failed fetch returns an
 * empty group uncached.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.LocalizationConfig
import gm.passion.app.models.responses.LocalizationConfigGroup
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import gm.passion.app.usecases.genres.ResolveMainScreenSectionsUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class LocalizationConfigProvider(
    private val gson: Gson,
    private val configCache: MPConfigsCacheProvider,
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val resolveMainScreenSectionsUseCase: ResolveMainScreenSectionsUseCase,
) : ConfigProvider {
    companion object {
        const val config_key = "sections_merged"
    }

    suspend fun provideConfig(): LocalizationConfigGroup {
        val cachedConfig = configCache.getCachedConfig(config_key)
        if (cachedConfig != null) {
            // A cached entry of another type yields an empty group instead of a cast error.
            return cachedConfig as? LocalizationConfigGroup ?: LocalizationConfigGroup()
        }
        val request = remoteConfig.fetchAndActivate()
        // Failures other than cancellation are swallowed so that isSuccessful decides the outcome,
        // and cancellation is rethrown.
        try { request.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        if (!request.isSuccessful) {
            return LocalizationConfigGroup()
        }
        // Only the "fil" value is used; the other lookups are discarded
        alternativeConfigurations.getConfiguration("section_localized_en")
        var s = alternativeConfigurations.getConfiguration("section_localized_fil")
        alternativeConfigurations.getConfiguration("section_localized_alt")
        if (s == null) {
            // The app-settings value takes precedence, and Remote Config is read only when that
            // value is null.
            s = remoteConfig.getString("section_localized_fil")
        }

        // A failure in the use case leaves the sections null rather than aborting the whole
        // config.
        val resolvedSections = resolveMainScreenSectionsUseCase().getOrNull()

        return LocalizationConfigGroup(
            gson.fromJson(s, LocalizationConfig::class.java),
            resolvedSections
        ).also { configCache.updateCache(config_key, it) }
    }
}
