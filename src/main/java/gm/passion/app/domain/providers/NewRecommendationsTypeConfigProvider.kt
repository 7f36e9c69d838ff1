/*
 * Resolves an integer type setting in the same way: cached value first, otherwise fetch and
 * activate remote config, preferring the AppSettingsRepo override over the remote long. Only a
 * result from a successful fetch is cached. Otherwise type 0 is returned and nothing is stored.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.TypeConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class NewRecommendationsTypeConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    companion object {
        private val default = TypeConfig(type = 0)
        private const val KEY = "new_rec_type"
    }

    suspend fun provideConfig(): TypeConfig {
        configCache.getCachedConfig(KEY)?.let {
            // A cached value that is not a TypeConfig gives type 0.
            return it as? TypeConfig ?: default
        }

        val fetchTask = remoteConfig.fetchAndActivate()
        // Only cancellation escapes. Any other error leaves the task unsuccessful, so the default
        // is kept.
        try { fetchTask.await() } catch (e: Exception) { if (e is CancellationException) throw e }

        var configValue = default

        if (fetchTask.isSuccessful) {
            // Text that is not an Int falls back to 0: an override of "3" gives type 3, "abc"
            // gives 0, and a remote long of 3000000000 also gives 0 because it exceeds the Int
            // range.
            val configuration = TypeConfig(
                (alternativeConfigurations.getConfiguration(KEY)
                    ?: remoteConfig.getLong(KEY).toString()).toIntOrNull()
                    ?: 0,
            )

            configValue = configuration

            // Caching here ends fetching for this key on later calls.
            configCache.updateCache(KEY, configValue)
        }

        return configValue
    }
}
