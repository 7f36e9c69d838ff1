/*
 * Loads a NextBookRecConfig parsed with Gson from a JSON string. The shared cache is checked
 * first, and otherwise remote config is fetched and activated. A raw string from AppSettingsRepo
 * takes precedence over the remote string value. Only a successful fetch whose parse returns
 * non-null is cached. A failed fetch or a null parse returns a default-constructed
 * NextBookRecConfig without storing it.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.NextBookRecConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class NextBookMapListProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    companion object {
        private const val KEY = "next_books_rec_list"
    }

    suspend fun provideConfig(): NextBookRecConfig {
        configCache.getCachedConfig(KEY)?.let {
            // A cached entry of another type is replaced by a default-constructed config rather
            // than refetched.
            return it as? NextBookRecConfig ?: NextBookRecConfig()
        }

        val fetchTask = remoteConfig.fetchAndActivate()
        // Errors other than cancellation are swallowed here, and the branch below then sees an
        // unsuccessful task.
        try {
            fetchTask.await()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
        }

        val configValue: NextBookRecConfig
        if (fetchTask.isSuccessful) {
            val rawConfig = alternativeConfigurations.getConfiguration(KEY) ?: remoteConfig.getString(KEY)
            // A null parse result returns early with the default, skipping the cache. Exceptions
            // thrown by fromJson are not caught in this method.
            val configuration = gson.fromJson(rawConfig, NextBookRecConfig::class.java) ?: return NextBookRecConfig()
            configValue = configuration

            // Later calls get this parsed instance straight from the cache.
            configCache.updateCache(KEY, configValue)
        } else {
            configValue = NextBookRecConfig()
        }

        return configValue
    }
}
