/*
 * Resolves the last-chapter recommendation flag as a LastChapterRecommendation. It checks the
 * cache first. On a miss it runs a Firebase Remote Config fetch-and-activate, and only a
 * successful fetch produces and caches a value. The AppSettingsRepo string takes precedence over
 * the remote value.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.LastChapterRecommendation
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

private const val CONFIG_KEY = "finished_book_rec_on"

class LastChapterRecommendationProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {
    companion object {
        private val default = LastChapterRecommendation(false)
    }

    suspend fun provideConfig(): LastChapterRecommendation {
        val cached = configCache.getCachedConfig(CONFIG_KEY)
        if (cached != null) {
            // A cached entry of another type yields the default false rather than a cast failure.
            return (cached as? LastChapterRecommendation) ?: default
        }

        var result = default
        val task = remoteConfig.fetchAndActivate()
        try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        if (task.isSuccessful) {
            // The remote value is only consulted when there is no local override
            val configuration = alternativeConfigurations.getConfiguration(CONFIG_KEY)
            result = (LastChapterRecommendation(
                if (configuration == null) remoteConfig.getLong(CONFIG_KEY) == 1L
                else configuration == "1"
            ))
            configCache.updateCache(CONFIG_KEY, result)
        }
        return result
    }
}
